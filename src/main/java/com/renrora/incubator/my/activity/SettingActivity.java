/*
 * Presents the settings screen. The opinion and about rows open OpinionActivity and
 * AboutUsActivity, the like row only shows a thank-you toast, check-update sends a broadcast with
 * the UpdateManager action, and the exit button logs the user out. Click wiring comes from the
 * view injector, which runs in onCreate through ButterKnife.inject. Logout disconnects and logs
 * out of RongIM, clears push notifications and the push alias, calls ActivityManager.exit, clears
 * the stored user and opens LoginActivity.
 */
package com.renrora.incubator.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.ActivityManager;
import com.renrora.incubator.base.JpushUtil;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.net.UpdateManager;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;

import io.rong.imkit.RongIM;

/**
 * 设置
 */
public class SettingActivity extends SimpleTitleActivity {
    @InjectView(R.id.tv_opinion)
    TextView tvOpinion;
    @InjectView(R.id.tv_zan)
    TextView tvZan;
    @InjectView(R.id.tv_about_us)
    TextView tvAboutUs;
    @InjectView(R.id.btn_exit)
    Button btnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.fragment_setting);
    }


    /**
     * 意见反馈
     */
    @OnClick(R.id.tv_opinion)
    void giveYourOpinion() {
        startActivity(createIntent(OpinionActivity.class));
    }

    /**
     * 赞
     */
    @OnClick(R.id.tv_zan)
    void zanUs() {
        showToast("感谢您的支持！");
    }

    /**
     * 关于
     */
    @OnClick(R.id.tv_about_us)
    void aboutUs() {
        startActivity(createIntent(AboutUsActivity.class));
    }

    /**
     * 检查更新
     */
    @OnClick(R.id.tv_check_update)
    public void checkUpdate() {
        Intent intent = new Intent();
        // The action comes from UpdateManager, so only a receiver registered for that action
        // handles this broadcast. The update_flag extra is sent as true for that receiver to read.
        intent.setAction(UpdateManager.updaue_action);
        intent.setPackage(getPackageName()); // to the manifest receiver (no implicit broadcasts since Android 8)
        intent.putExtra("update_flag", true);
        sendBroadcast(intent);
    }

    /**
     * 退出账号
     */
    @OnClick(R.id.btn_exit)
    void exit() {
        // RongIM is disconnected and logged out before any local user data is removed.
        RongIM.getInstance().disconnect(false);
        RongIM.getInstance().logout();
        Log.i("Rong", "RongIM::-------disconnect----------");

        JPushInterface.clearAllNotifications(getActivity());
        JpushUtil.getInstances().setAlias("");


        ActivityManager.getInstance().exit();
        // The stored user is cleared after ActivityManager.exit and before LoginActivity starts,
        // so the login screen opens with no stored user.
        UserManager.getInstance().remove();
        startActivity(createIntent(LoginActivity.class));
    }

}
