/*
 * Gives subclasses two share calls. shareText sends plain text, while shareImage first saves the
 * bitmap to the device's image store and then sends its content uri. Both build an ACTION_SEND
 * intent and hand it to sendToWeibo, which pins the intent to the Weibo package and shows a toast
 * if that app is not installed.
 */
package com.renrora.incubator.sina;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renrora.BaseFragment;

/**
 * Base fragment that shares text or an image to Weibo (新浪微博): an ACTION_SEND to the Weibo
 * app's share screen.
 */
public abstract class SinaShareFragment extends BaseFragment {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    public void shareText(String text) {
        // Empty or null text is dropped without any message.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        sendToWeibo(intent);
    }

    public void shareImage(Bitmap bitmap) {
        if (bitmap == null || getActivity() == null) {
            return;
        }
        // The share needs a uri, not a Bitmap, so the image is saved to MediaStore under the title
        // "share"; each call adds another saved image.
        String uri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            showToast("图片保存失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets the receiving app read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendToWeibo(intent);
    }

    void sendToWeibo(Intent intent) {
        // setPackage restricts the intent to Weibo, so no chooser appears and a missing app raises
        // ActivityNotFoundException.
        intent.setPackage(WEIBO_PACKAGE);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("未安装微博");
        }
    }
}
