package com.renrora.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads the server's envelope {"code":..,"msg":..,"data":..} into the typed callbacks of
 * Contorlable and passes each of them on to its view control, if one is set.
 * code CODE_OK is success (no data: onSucessEmpty, then onSucess with the server's message),
 * CODE_TOKEN_INVALID an invalid token, any
 * other code a failure with msg.
 */
public class SimpleHttpResponHandler<T> implements HttpResponseHandlerInterface, Contorlable<T> {
    public static final int CODE_OK = 200;
    public static final int CODE_TOKEN_INVALID = 401;

    private BaseViewContorl<T> viewContorl;
    private TypeReference<T> type;

    public void setViewContorl(BaseViewContorl<T> viewContorl) {
        this.viewContorl = viewContorl;
    }

    void setType(TypeReference<T> type) {
        this.type = type;
    }

    @Override
    public void onSuccess(NetworkResponse response) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(new String(response.data, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            onException(e);
            return;
        }
        if (envelope == null) {
            onException(new IllegalStateException("empty response body"));
            return;
        }
        int code = envelope.getIntValue("code");
        if (code == CODE_TOKEN_INVALID) {
            handleTokenFaile();
            return;
        }
        if (code != CODE_OK) {
            onFailure(envelope.getString("msg"));
            return;
        }
        Object data = envelope.get("data");
        if (data == null) {
            onSucessEmpty(response.headers);
            onSucess(response.headers, envelope.getString("msg"));
        } else {
            T model;
            try {
                model = type == null ? null : JSON.parseObject(JSON.toJSONString(data), type);
            } catch (RuntimeException e) {
                onException(e);
                return;
            }
            onSucess(response.headers, model);
        }
        onlySucess();
    }

    @Override
    public void onFailure(NetworkResponse response, Throwable throwable) {
        onException(throwable);
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onSucess(Map<String, String> headers, T model) {
        if (viewContorl != null) viewContorl.onSucess(headers, model);
    }

    @Override
    public void onSucessEmpty(Map<String, String> headers) {
        if (viewContorl != null) viewContorl.onSucessEmpty(headers);
    }

    /**
     * A success without data, with the server's message (e.g. 修改成功).
     */
    public void onSucess(Map<String, String> headers, String info) {
    }

    /**
     * Called after onSucess or onSucessEmpty, for handlers that only care that it worked.
     */
    public void onlySucess() {
    }

    @Override
    public void onFailure(String errorInfo) {
        if (viewContorl != null) viewContorl.onFailure(errorInfo);
    }

    @Override
    public void onException(Throwable throwable) {
        if (viewContorl != null) viewContorl.onException(throwable);
    }

    @Override
    public void onStart() {
        if (viewContorl != null) viewContorl.onStart();
    }

    @Override
    public void onFinish() {
        if (viewContorl != null) viewContorl.onFinish();
    }

    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Handed back with the answer, in its headers under "TAG".
     */
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * The server refused the token; subclasses send the user to log in.
     */
    public void handleTokenFaile() {
        if (viewContorl != null) viewContorl.onFinish();
    }
}
