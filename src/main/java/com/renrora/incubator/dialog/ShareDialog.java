package com.renrora.incubator.dialog;

import android.app.Activity;
import android.view.View;

import com.obrorex.house.R;
import com.renrora.incubator.Constant;

/**
 * 分享: item1 微信朋友圈, item2 微信好友, item3 QQ好友, and 取消. Each item closes the dialog until
 * callers set its listener; the clicked view's tag names its target (Constant.SHARE_WECHAT_FRIEND
 * for 朋友圈, Constant.SHARE_WECHAT for 好友, "qq" for QQ, which has no Constant code).
 */
public class ShareDialog extends BaseDialog {

    private View mItem1;
    private View mItem2;
    private View mItem3;

    public ShareDialog(Activity context) {
        super(context, R.style.dialog);
        setContentView(R.layout.zwyl_simple_dialog2);
        DialogHelper.toBottom(this);

        mItem1 = findViewById(R.id.txt_item1);
        mItem2 = findViewById(R.id.txt_item2);
        mItem3 = findViewById(R.id.txt_item3);
        mItem1.setTag(Constant.SHARE_WECHAT_FRIEND);
        mItem2.setTag(Constant.SHARE_WECHAT);
        mItem3.setTag("qq");
        View.OnClickListener dismiss = DialogHelper.dismissOnClick(this);
        mItem1.setOnClickListener(dismiss);
        mItem2.setOnClickListener(dismiss);
        mItem3.setOnClickListener(dismiss);
        findViewById(R.id.btn_cancel).setOnClickListener(dismiss);
    }

    public void setItem1Onclick(View.OnClickListener listener) {
        mItem1.setOnClickListener(listener);
    }

    public void setItem2Onclick(View.OnClickListener listener) {
        mItem2.setOnClickListener(listener);
    }

    public void setItem3Onclick(View.OnClickListener listener) {
        mItem3.setOnClickListener(listener);
    }
}
