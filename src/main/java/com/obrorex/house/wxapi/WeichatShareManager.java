/*
 * Wraps text, a bitmap or a link in a WXMediaMessage and sends it through one IWXAPI built with
 * the app id. Each share method returns false without sending when its content is empty or null,
 * and otherwise returns what sendReq returns. The timeline flag picks the scene in send.
 */
package com.obrorex.house.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享: sends text, an image or a web page to WeChat. timeline true shares to 朋友圈, false to
 * a friend (会话). The result comes back to the app's WeChat entry screen.
 */
public class WeichatShareManager {

    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    public WeichatShareManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, WeiChatConstants.APP_ID, false);
        // Registers the app id with WeChat once, when the manager is built, for all later
        // requests.
        api.registerApp(WeiChatConstants.APP_ID);
    }

    public IWXAPI getApi() {
        return api;
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean shareText(String text, boolean timeline) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        // The text also fills the message description.
        msg.description = text;
        return send("text", msg, timeline);
    }

    public boolean shareImageBitmap(Bitmap bitmap, boolean timeline) {
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is scaled to 150×150 whatever its shape, so a 300×600 image is halved in
        // width and quartered in height.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        return send("img", msg, timeline);
    }

    /** A link with its title and description; thumb may be null. */
    public boolean shareWebPage(String url, String title, String description, Bitmap thumb, boolean timeline) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        return send("webpage", msg, timeline);
    }

    private boolean send(String kind, WXMediaMessage msg, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the kind followed by the current milliseconds, such as "img" plus the
        // time, and marks each request.
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
