/*
 * Receives WeChat's answers. Each intent, whether at creation or on arrival at an existing
 * instance, goes through IWXAPI.handleIntent to onResp, and the screen finishes at once without
 * showing anything.
 */
package com.obrorex.house.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调: WeChat starts this screen with its answer. A sign-in's code is posted as WechatToken,
 * a share's result as WeiChatShareInfo; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeiChatConstants.APP_ID, false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A sign-in posts its code only on ERR_OK and otherwise shows a toast. A share always
        // posts, with true only on ERR_OK, so a cancel and an error both arrive as false. Other
        // types are ignored.
        if (resp.getType() == SendAuth.TYPE) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WechatToken(((SendAuth.Resp) resp).code));
            } else {
                Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
            }
        } else if (resp.getType() == SendMessageToWX.TYPE) {
            EventBus.getDefault().post(new WeiChatShareInfo(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
    }
}
