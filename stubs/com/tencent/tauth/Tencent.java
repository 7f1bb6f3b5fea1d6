// Stand-in for the QQ SDK's client (stubs/): sign-in answers with the identity in system properties
// "qq.openid" (and "qq.token"); a share is recorded and answered as sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static Bundle lastShareParams;

    private final String appId;
    private String openId;
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken);
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** Answers at once: onComplete with {ret, openid, access_token}, or onError when no identity is set. */
    public int login(Fragment fragment, String scope, IUiListener listener) {
        String id = System.getProperty("qq.openid");
        if (TextUtils.isEmpty(id)) {
            listener.onError(new UiError(-1, "QQ sign-in unavailable", "no qq.openid"));
            return -1;
        }
        String token = System.getProperty("qq.token", "qq-token-" + id);
        JSONObject values = new JSONObject();
        try {
            values.put("ret", 0);
            values.put("openid", id);
            values.put("access_token", token);
            values.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        openId = id;
        accessToken = token;
        listener.onComplete(values);
        return 0;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    /** Records the share and answers onComplete with {ret: 0}. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShareParams = new Bundle(params);
        if (listener != null) {
            JSONObject ok = new JSONObject();
            try {
                ok.put("ret", 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onComplete(ok);
        }
    }

    /** The params of the last shareToQQ (stand-in only). */
    public static Bundle getLastShareParams() {
        return lastShareParams;
    }

    /** Results are answered at the request already: nothing is left to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
