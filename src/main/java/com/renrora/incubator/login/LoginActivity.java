/*
 * Opens the login screen after clearing what remains of an earlier session. onCreate disconnects
 * and logs out of the RongIM chat client when an instance exists. It then clears push
 * notifications, resets the push alias, posts a RongEvent and removes the stored user. Only after
 * that are the password form and the third-party login panel placed in their frames.
 */
package com.renrora.incubator.login;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.BaseRadioGroup;
import com.renrora.ViewFragmentPari;
import com.renrora.incubator.App;
import com.renrora.incubator.base.JpushUtil;
import com.renrora.incubator.event.RongEvent;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.RongCloudEvent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * 登录页
 *
 */
public class LoginActivity extends SimpleTitleActivity {
    private static final String TAG = "LoginActivity";
    private BaseRadioGroup radioGroup;
    ArrayList<ViewFragmentPari> list = new ArrayList<ViewFragmentPari>();
    ThirdPartLoginFragment thirdPartLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);

        getHeadBar().setCenterTitle(R.string.activity_login_submit);
        getHeadBar().hideBackBtn();

        if (RongIM.getInstance() != null){
            RongCloudEvent.getInstance().clearConversations();
            RongCloudEvent.getInstance().clearMessagesUnreadStatus();
            RongIM.getInstance().disconnect(false);
            RongIM.getInstance().logout();
            Log.i("xiao", "RongIM::-------disconnect----------");
          }
        JPushInterface.clearAllNotifications(App.getContext());//清除极光推送通知栏的新消息
        JpushUtil.getInstances().setAlias("none");//当用户退出时，摆脱极光推送的别名，代表当前设备没有登录到应用下的用户
        EventBus.getDefault().post(new RongEvent());

        //移除到用户之前的存在的信息
        UserManager.getInstance().remove();

        initFragment();
    }


    private void initFragment() {
        PasswordLoginFragment passwordLoginFragment = new PasswordLoginFragment();
        // Both fragments are added in one transaction. commitAllowingStateLoss lets it commit even
        // after the activity's state has been saved, but that saved state will not include it. The
        // third-party fragment, built in LOGIN mode, is also kept in a field.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_login,passwordLoginFragment)
                .replace(R.id.frame_container, thirdPartLoginFragment = new ThirdPartLoginFragment(ThirdPartLoginFragment.LOGIN))
                .commitAllowingStateLoss();
    }

}
