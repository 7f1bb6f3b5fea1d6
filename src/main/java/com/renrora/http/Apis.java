package com.renrora.http;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * Base of the Api classes: post() prepares one request, run() sends it through loopj's
 * AsyncHttpClient and hands the answer to the SimpleHttpResponHandler.
 * The system property "house.server" names the server that takes the place of the one that the
 * Api classes name.
 */
public abstract class Apis {
    public static final String SERVER_PROPERTY = "house.server";
    private static final String PATH = "/house/";
    private static final AsyncHttpClient client = new AsyncHttpClient();

    private Context context;
    private String url;
    private RequestParams params;
    private SimpleHttpResponHandler<?> handler;

    protected void init(String prefix) {
    }

    protected abstract String getToken();

    /**
     * The url with the server of the setting in place of the one the code names (all up to
     * "/house/").
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        int path = url.indexOf(PATH);
        if (server != null && path >= 0) {
            return server + url.substring(path + PATH.length());
        }
        return url;
    }

    public RequestParams createBaseRequestParams(HashMap<String, String> params) {
        RequestParams requestParams = new RequestParams();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                requestParams.put(e.getKey(), e.getValue());
            }
        }
        String token = getToken();
        if (token != null && token.length() > 0) {
            requestParams.put("token", token);
        }
        return requestParams;
    }

    public <T> void post(Context context, String url, HashMap<String, String> params,
                         SimpleHttpResponHandler<T> handler, TypeReference<T> type) {
        post(context, url, createBaseRequestParams(params), handler, type);
    }

    public <T> void post(Context context, String url, RequestParams params,
                         SimpleHttpResponHandler<T> handler, TypeReference<T> type) {
        this.context = context;
        this.url = resolve(url);
        this.params = params;
        this.handler = handler;
        if (handler != null) {
            handler.setType(type);
        }
    }

    /**
     * Sends the prepared request; the handler hears onStart at once and the answer on the main
     * thread.
     */
    public void run() {
        final SimpleHttpResponHandler<?> h = handler;
        final String tag = h == null ? null : h.getTag();
        AsyncHttpResponseHandler loopjHandler = new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onStart() {
                if (h != null) h.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                if (h != null) h.onSuccess(new NetworkResponse(statusCode, body, toMap(headers, tag)));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                if (h != null) h.onFailure(new NetworkResponse(statusCode, body, toMap(headers, tag)), error);
            }

            @Override
            public void onFinish() {
                if (h != null) h.onFinish();
            }
        };
        client.post(context, url, params, loopjHandler);
    }

    static Map<String, String> toMap(Header[] headers, String tag) {
        Map<String, String> map = new HashMap<String, String>();
        if (headers != null) {
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }
        map.put("TAG", tag);
        return map;
    }
}
