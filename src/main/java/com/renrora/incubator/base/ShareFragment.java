/*
 * Gives fragments one place to share to WeChat, Sina Weibo and QQ. WeChat calls go to a
 * WeichatShareManager built in onCreate, so they need onCreate to have run first. Sina calls go to
 * the inherited shareImage and shareText. Each QQ overload fills a Bundle with a req_type and its
 * content keys, then passes it to shareQQ(Bundle), which creates the Tencent instance and sends
 * the share. onActivityResult forwards results to that instance only after a QQ share has created
 * it.
 */
package com.renrora.incubator.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.obrorex.house.wxapi.WeichatShareManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.renrora.App;
import com.renrora.incubator.sina.SinaShareFragment;

public abstract class ShareFragment extends SinaShareFragment {

    WeichatShareManager weichatShareManager;
    String imageUrl = "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the hosting activity, so this field is null until onCreate runs.
        weichatShareManager=new WeichatShareManager(getActivity());
    }

    public void shareWechat(Bitmap bitmap, boolean mount_flag) {
       weichatShareManager.shareImageBitmap(bitmap,mount_flag);
    }

    /**
     * Passes the URL to the manager's text share with the same flag the bitmap overload takes.
     */
    public void shareWechat(String url, boolean mount_flag){
        weichatShareManager.shareText(url,mount_flag);
    }


    /**
     * Both Sina overloads delegate to methods inherited from SinaShareFragment.
     */
    public void shareSina(Bitmap bitmap) {
        shareImage(bitmap);
    }

    public void shareSina(String text) {
        shareText(text);
    }



    /**
     * Null until the first shareQQ(Bundle) call, and replaced on every call after that.
     */
    Tencent mTencent;

    public void shareQQ(){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);//分享的类型
        params.putString("title", "要分享的标题");//分享的标题
        params.putString("summary", "要分享的摘要");//分享的摘要
        params.putString("targetUrl","http://www.qq.com/news/1.html");//内容地址
        params.putString("imageUrl", imageUrl);//网络图地址
        params.putString("appName", "测试应用222222");//应用名称
        shareQQ(params);
    }


    /**
     * A req_type 5 share carries only a local file path, under imageLocalUrl, and sends no title
     * or URL.
     */
    public void shareQQ(String fileurl){
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", fileurl);
        shareQQ(params);
    }

    /**
     * Uses req_type 2 and adds audio_url to the same title, summary, target and image keys that
     * the type-1 share sends.
     */
    public void shareQQ(String tourl,String title,String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 2);//资源类型
        params.putString("title", "要分享的标题");//标题
        params.putString("summary", "要分享的摘要");//摘要
        params.putString("targetUrl", "http://www.qq.com/news/1.html");//内容跳转地址
        params.putString("imageUrl", imageUrl);//预览图
        params.putString("audio_url", "音乐链接");//音乐地址
        params.putString("appName", "测试应用222222");//应用名称
        shareQQ(params);
    }

    /**
     * Uses req_type 6 and sends no targetUrl; tourl is stored under the appName key.
     */
    public void shareQQ( String tourl,String title,String summary,String audiourl){
        Bundle params = new Bundle();
        params.putInt("req_type", 6);
        params.putString("title", "要分享的标题");
        params.putString("summary", "要分享的摘要");
        params.putString("imageUrl", imageUrl );
        params.putString("appName", tourl);
        shareQQ(params);
    }


    /**
     * Every QQ overload ends here. cflag is written into the caller's Bundle, so a reused Bundle
     * keeps it.
     */
    public void shareQQ(Bundle params){
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());

        params.putInt("cflag", 0x00);//0x01分享时自动打开分享到Qzone的对话框。0x00默认隐藏
        mTencent.shareToQQ(getActivity(), params, iUiListener);
    }

    /**
     * All three callbacks are empty, so a completed, failed or cancelled share has no effect in
     * this class.
     */
    IUiListener iUiListener =new IUiListener() {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 把分享结果交给 Tencent SDK 处理
        if (mTencent != null) {
            // Lets the SDK deliver the share result to iUiListener. This step is skipped when no
            // QQ share has run.
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }
}
