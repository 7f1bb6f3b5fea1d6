/*
 * Runs a version check when a broadcast with updaue_action arrives. onReceive filters the action
 * and passes the update_flag extra to checkUpdate, which sends this app's versionCode to
 * GET_NEWEST_VERSION through BaseApi; the handler's callbacks turn the answer into a toast through
 * show. The application context is passed on because the reply arrives after onReceive has
 * returned.
 */
package com.renrora.incubator.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查更新：receives the updaue_action broadcast, asks the server for the newest version and tells
 * the user whether this app is up to date. With "update_flag" true (the user asked) every outcome
 * is shown; otherwise only a newer version is.
 */
public class UpdateManager extends BroadcastReceiver {

    public static final String updaue_action = "updaue_action";

    /**
     * Answers {"versionCode": int, "versionName": String} of the newest release.
     */
    private static final String GET_NEWEST_VERSION = BaseApi.SERVER + "version/getNewestVersion";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored.
        if (intent == null || !updaue_action.equals(intent.getAction())) {
            return;
        }
        checkUpdate(context.getApplicationContext(), intent.getBooleanExtra("update_flag", false));
    }

    void checkUpdate(final Context context, final boolean showAll) {
        final int currentCode = getVersionCode(context);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platform", "android");
        params.put("versionCode", currentCode + "");
        SimpleHttpResponHandler<JSONObject> handler = new SimpleHttpResponHandler<JSONObject>() {
            @Override
            public void onSucess(Map<String, String> headers, JSONObject version) {
                super.onSucess(headers, version);
                // Only a strictly larger server versionCode counts as new: e.g. server 12 against
                // local 11 shows 发现新版本, while 11 against 11 falls to the up-to-date message when
                // showAll is set. A missing versionCode reads as 0 through getIntValue.
                if (version != null && version.getIntValue("versionCode") > currentCode) {
                    String name = version.getString("versionName");
                    // A null versionName leaves the name out instead of printing "null".
                    show(context, "发现新版本" + (name == null ? "" : " " + name) + "，请更新");
                } else if (showAll) {
                    show(context, "当前已是最新版本");
                }
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                // An empty reply is treated as no newer version.
                super.onSucessEmpty(headers);
                if (showAll) {
                    show(context, "当前已是最新版本");
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                super.onFailure(errorInfo);
                if (showAll) {
                    show(context, "检查更新失败");
                }
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                if (showAll) {
                    show(context, "检查更新失败，请检查网络");
                }
            }
        };
        BaseApi api = new BaseApi();
        // The TypeReference makes the reply arrive in onSucess as a fastjson JSONObject.
        api.post(context, GET_NEWEST_VERSION, params, handler, new TypeReference<JSONObject>() {
        });
        api.start();
    }

    static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the local version is 0, so any server versionCode above
            // 0 is reported as newer.
            return 0;
        }
    }

    static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
