package com.renrora.incubator.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WeiChatShareInfo;
import com.obrorex.house.wxapi.WeichatShareManager;
import com.renrora.App;
import com.renrora.incubator.Constant;
import com.renrora.incubator.dialog.ShareDialog;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

/**
 * A titled screen that can share: showShareDialog offers 微信朋友圈, 微信好友 and QQ for the app's
 * share link; share(target, ...) sends to one of the Constant.SHARE_* targets. A finished QQ share
 * posts WeiChatShareInfo like a WeChat one does.
 */
public class ShareActivity extends SimpleTitleActivity {

    protected WeichatShareManager weichatShareManager;
    Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weichatShareManager = new WeichatShareManager(this);
    }

    /** The share dialog for the app's link; screens with their own text override it. */
    public void showShareDialog() {
        final String url = getString(R.string.share_url);
        final String title = getString(R.string.app_share_title);
        final String content = getString(R.string.app_share_title);
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setItem1Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(url, title, content, true);
                dialog.dismiss();
            }
        });
        dialog.setItem2Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(url, title, content, false);
                dialog.dismiss();
            }
        });
        dialog.setItem3Onclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQQ(getString(R.string.app_name), url, title, content);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shares to target, one of Constant.SHARE_*: SYSTEM_ALL offers every app that takes text,
     * SYSTEM_FRIEND a message to a contact, WECHAT a WeChat friend, WECHAT_FRIEND 朋友圈, WEBO Weibo.
     */
    public void share(String target, String url, String title, String content) {
        if (Constant.SHARE_SYSTEM_ALL.equals(target)) {
            shareSystem(title, joinText(content, url));
        } else if (Constant.SHARE_SYSTEM_FRIEND.equals(target)) {
            shareMessage(joinText(content, url));
        } else if (Constant.SHARE_WECHAT.equals(target)) {
            shareWechat(url, title, content, false);
        } else if (Constant.SHARE_WECHAT_FRIEND.equals(target)) {
            shareWechat(url, title, content, true);
        } else if (Constant.SHARE_WEBO.equals(target)) {
            shareWeibo(joinText(content, url));
        }
    }

    static String joinText(String content, String url) {
        if (TextUtils.isEmpty(url)) {
            return content;
        }
        return TextUtils.isEmpty(content) ? url : content + " " + url;
    }

    /** The system share: ACTION_SEND with the text, through the chooser. */
    public void shareSystem(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startShare(Intent.createChooser(intent, getString(R.string.app_share_title)));
    }

    /** A text message with the text, the contact picked in the messaging app. */
    public void shareMessage(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        startShare(intent);
    }

    /** Weibo: the text goes to the Weibo app's share screen. */
    public void shareWeibo(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.sina.weibo");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startShare(intent);
    }

    private void startShare(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可以分享的应用");
        }
    }

    /** A web page to WeChat: timeline true for 朋友圈, false for a friend. */
    public void shareWechat(String url, String title, String content, boolean timeline) {
        if (!weichatShareManager.isWXAppInstalled()) {
            showToast("未安装微信");
            return;
        }
        weichatShareManager.shareWebPage(url, title, content, null, timeline);
    }

    /** A link to a QQ friend. */
    public void shareQQ(String appName, String url, String title, String content) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        params.putString("appName", appName);
        params.putInt("cflag", 0x00);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            EventBus.getDefault().post(new WeiChatShareInfo(true));
        }

        @Override
        public void onError(UiError uiError) {
            EventBus.getDefault().post(new WeiChatShareInfo(false));
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }
}
