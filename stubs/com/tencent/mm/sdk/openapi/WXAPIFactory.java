// Stand-in for the WeChat SDK's factory (stubs/): the handle answers a sign-in with the code in system
// property "wechat.code" and a share as sent, by starting <package>.wxapi.WXEntryActivity with the
// response, as the messenger would (nothing is started when the app declares no such activity).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    private static BaseReq lastReq;

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored in this stub, whereas the real SDK uses it to check the messenger
     * app's signing before talking to it.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    /** The request last sent (stand-in only). */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public void unregisterApp() {
            appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, while the real SDK reports whether the messenger is
            // actually installed on the device.
            return true;
        }

        /**
         * Unlike the real SDK, which hands the request to the messenger app and receives the
         * answer later, this stub builds and delivers the response before returning.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                return false;
            }
            lastReq = req;
            BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = ((SendAuth.Req) req).state;
                auth.code = System.getProperty("wechat.code");
                if (TextUtils.isEmpty(auth.code)) {
                    auth.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
                    auth.errStr = "WeChat sign-in unavailable";
                }
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            deliver(resp);
            return true;
        }

        private void deliver(BaseResp resp) {
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
            intent.putExtras(extras);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras == null || !extras.containsKey("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            int type = extras.getInt("_wxapi_command_type");
            if (type == SendAuth.TYPE) {
                resp = new SendAuth.Resp();
            } else if (type == SendMessageToWX.TYPE) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
