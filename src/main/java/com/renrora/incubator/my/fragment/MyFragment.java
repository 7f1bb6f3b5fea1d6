package com.renrora.incubator.my.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.ActivityManager;
import com.renrora.BaseFragment;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.base.AvatarUtil;
import com.renrora.incubator.base.JpushUtil;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.dialog.LoadingDialog;
import com.renrora.incubator.entrust.activity.MyEntrustActivity;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.event.NoticeUnreadEvent;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.my.activity.AlterUserInfoActivity;
import com.renrora.incubator.my.activity.ForumActivity;
import com.renrora.incubator.my.activity.FreeTelActivity;
import com.renrora.incubator.my.activity.HouseComputerActivity;
import com.renrora.incubator.my.activity.HousePurchaseNoticeActivity;
import com.renrora.incubator.my.activity.MyConcernActivity;
import com.renrora.incubator.my.activity.MyContractActivity;
import com.renrora.incubator.my.activity.MyNotificationActivity;
import com.renrora.incubator.my.activity.MyPlanActivity;
import com.renrora.incubator.my.activity.SettingActivity;
import com.renrora.incubator.my_signing.MySigningActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

/**
 * "Me" tab. identity 0 shows the non-owner layout and 1 the owner layout; logged out always counts
 * as 0. Every view field is null outside onCreateView..onDestroyView.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {


    private static final String TAG = MyFragment.class.getSimpleName();
    @InjectView(R.id.user_identity)
    TextView userIdentity;
    @InjectView(R.id.user_avart)
    ImageView userAvart;
    @InjectView(R.id.user_nickname)
    TextView userNickname;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.btn_my_concern)
    TextView btnMyConcern;
    @InjectView(R.id.btn_my_plan)
    TextView btnMyPlan;
    @InjectView(R.id.btn_my_entrust)
    TextView btnMyEntrust;
    @InjectView(R.id.btn_my_notification)
    TextView btnMyNotification;
    @InjectView(R.id.btn_my_contract)
    TextView btnMyContract;
    @InjectView(R.id.btn_my_signing)
    TextView btnMySigning;
    @InjectView(R.id.view_my_signing)
    LinearLayout viewMySigning;
    @InjectView(R.id.btn_my_free_tel)
    TextView btnMyFreeTel;
    @InjectView(R.id.txt_service_tel)
    TextView txtServiceTel;
    @InjectView(R.id.btn_service_tel)
    RelativeLayout btnServiceTel;
    @InjectView(R.id.btn_trade_agent)
    RelativeLayout btnTradeAgent;
    @InjectView(R.id.btn_house_purchase_computer)
    TextView btnHousePurchaseComputer;
    @InjectView(R.id.btn_house_purchase_notice)
    TextView btnHousePurchaseNotice;
    @InjectView(R.id.btn_setting)
    TextView btnSetting;
    @InjectView(R.id.notice_unread)
    TextView noticeUnread;
    @InjectView(R.id.entrust_unread)
    TextView entrustUnread;
    @InjectView(R.id.tour_unread)
    TextView tourUnread;
    @InjectView(R.id.my_sign_unread)
    TextView mySignUnread;
    @InjectView(R.id.btn_exit)
    TextView btnExit;
    @InjectView(R.id.ll_no_owner)
    LinearLayout llNoOwner;
    @InjectView(R.id.rl_owner)
    RelativeLayout rlOwner;
    int identity;
    private String avatar_url;
    int UPLOAD_AVATAR_TYPE = 10000;
    private LoadingDialog loadingDialog;

    /**
     * create jump
     **/
    public void setBundle(Bundle extras) {
        Log.i("Jump", TAG + "--setBundle---------------------------------------------");
        // A push jump is dropped unless extras are present and the user is logged in; nothing is
        // queued for a later login.
        if (extras != null && UserManager.INSTANCE.isLogin()) {
            createJump(extras);
        }
    }

    /**
     * create jump
     **/
    private void createJump(Bundle extras) {
        // Only bundles with from == "JPush" act. A missing toType defaults to 0, which opens the
        // notification list.
        String from = extras.getString("from");
        int toType = extras.getInt("toType", 0);
        int receive_identity = extras.getInt("identity");
        Log.i("Jump", "toType---" + toType);
        if ("JPush".equals(from)) {
            //identity : 1=委托人；2=购房者
            if (receive_identity == 2) {
                identity = 0;
            } else if (receive_identity == 1) {
                identity = 1;
            } else {
                identity = UserManager.INSTANCE.getUser().getCurrent_identity();
            }
            Log.i(TAG, "::JPush identity:" + identity);
            // Saved before navigating, so the opened screen reads the identity the push was meant
            // for.
            UserManager.INSTANCE.getUser().setCurrent_identity(identity);
            UserManager.INSTANCE.save();

            switch (toType) {
                case 0:
                    startMyActivity(MyNotificationActivity.class);
                    break;
                case 1:
                    startMyActivity(MyEntrustActivity.class);
                    break;
                case 2:
                    startMyActivity(MyPlanActivity.class);
                    break;
                case 3:
                    startMyActivity(MySigningActivity.class);
                    break;
                // An unknown toType still saves the identity but opens nothing.
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_my, null);
        Log.i("timetest", TAG + "--onCreateView");
        Log.i("Jump", TAG + "---onCreateView-----------------00000000000000");
        // Must run before any field is used; the listener calls below would throw on null views.
        ButterKnife.inject(this, view);
        // Paired with unregister in onDestroyView; registering the same instance twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);

        // Views wired with @OnClick are not in this list. setOnClickListener keeps one listener,
        // so adding one here would replace its debounced handler.
        btnMyConcern.setOnClickListener(this);
        btnMyPlan.setOnClickListener(this);
        btnMyNotification.setOnClickListener(this);
        btnMyContract.setOnClickListener(this);
        btnMySigning.setOnClickListener(this);
        btnMyFreeTel.setOnClickListener(this);
        btnServiceTel.setOnClickListener(this);
        btnTradeAgent.setOnClickListener(this);
        btnHousePurchaseComputer.setOnClickListener(this);
        btnHousePurchaseNotice.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnMyEntrust.setOnClickListener(this);

        refreshView();
        Log.i("Jump", TAG + "--onCreateView-----------------1111111111111111111");

        return view;
    }


    /**
     * 刷新界面
     **/
    void refreshView() {
        // A logged-out user always sees the non-owner layout, whatever identity was last set.
        if (UserManager.getInstance().isLogin()) {
            identity = UserManager.INSTANCE.getUser().getCurrent_identity();
        } else {
            identity = 0;
        }
        Log.i(TAG, "refreshView::" + identity);
        updateView();

    }

    private void updateView() {
        //业主版
        if (identity == 1) {
            userIdentity.setText(R.string.button_switch_my_identify_to_normal);
            llNoOwner.setVisibility(View.GONE);
            rlOwner.setVisibility(View.VISIBLE);
            viewMySigning.setVisibility(View.GONE);
        } else {
            userIdentity.setText(R.string.button_switch_my_identify_to_owner);
            llNoOwner.setVisibility(View.VISIBLE);
            rlOwner.setVisibility(View.GONE);
            viewMySigning.setVisibility(View.VISIBLE);
        }
        // The notice badge depends on identity, so it is redrawn after every identity change.
        initNoticeView();
    }


    /**
     * 初始化用户信息
     **/
    private void initUserInfo() {
        // Runs on every onResume, so the header catches up after returning from login or profile
        // edit.
        if (UserManager.INSTANCE.isLogin()) {
            User user = UserManager.INSTANCE.getUser();
            Log.i("wei", TAG + " getThumb_portrait_url:" + user.getThumb_portrait_url());
            Log.i("wei", TAG + " getPortrait_url:" + user.getPortrait_url());
            AvatarUtil.showAvatar(userAvart);

            Log.i("wei", TAG + " initUserInfo:000000000000000000000000000000000000000");

            userNickname.setText(user.getNickname());
            btnLogin.setVisibility(View.GONE);
            refreshView();
        } else {
            userAvart.setImageResource(R.drawable.default_avater);
            userNickname.setText("");
            btnLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume::" + identity);
        initUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Jump", TAG + "--onPause::---------------------");
        // Dismissed here so no dialog stays attached to a window that is leaving the foreground.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @OnClick(R.id.user_identity)
    void switchIdentity() {
        // Switches only when gotoLogin returns false; otherwise nothing changes.
        if (!UserManager.INSTANCE.gotoLogin(getActivity())) {
            if (identity == 1) {
                identity = 0;
            } else {
                User user = UserManager.INSTANCE.getUser();
                //userType 0：普通用户
                if (user.getUserType() == 0) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setMessage("你还没有任何委托，到业主委托页可以进行委托哦！");
                    builder.setPositiveButton("先看看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("去委托", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Posts 2 to the main activity; the dialog only forwards the user
                            // there.
                            EventBus.getDefault().post(new MainActivityChangeEvent(2));
                        }
                    });
                    builder.create().show();
                }
                identity = 1;
            }

            Log.i(TAG, "switchIdentity::" + identity);
            // Saved before refreshView, since refreshView reads the identity back from the stored
            // user.
            saveIdentity(identity);
            refreshView();
        }
    }

    private void saveIdentity(int identity) {
        User user = UserManager.INSTANCE.getUser();
        user.setCurrent_identity(identity);
        UserManager.INSTANCE.add(user);
        Log.i(TAG, "saveIdentity::" + identity);
    }

    /**
     * 修改个人信息
     */
    @OnClick(R.id.user_avart)
    void alterInformation() {
        if (UserManager.INSTANCE.isLogin()) {
            startActivity(createIntent(AlterUserInfoActivity.class));
        } else {
            startActivity(createIntent(LoginActivity.class));
        }
    }

    @OnClick(R.id.btn_login)
    void login() {
        startActivity(createIntent(LoginActivity.class));
    }

    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick");
        // Ids not listed are ignored. Only targets reached through startMyActivity need a login;
        // calculator, purchase notice and settings open without one.
        switch (v.getId()) {
            case R.id.btn_my_concern:
                startMyActivity(MyConcernActivity.class);
                break;
            case R.id.btn_my_plan:
                startMyActivity(MyPlanActivity.class);
                break;
            case R.id.btn_my_entrust:
                startMyActivity(MyEntrustActivity.class);
                break;
            case R.id.btn_my_notification:
                startMyActivity(MyNotificationActivity.class);
                break;
            case R.id.btn_my_contract:
                startMyActivity(MyContractActivity.class);
                break;
            case R.id.btn_my_signing:
                startMyActivity(MySigningActivity.class);
                break;
            case R.id.btn_my_free_tel:
                startMyActivity(FreeTelActivity.class);
                break;
            case R.id.btn_service_tel:
                showCallPhoneDialog();
                break;
            case R.id.btn_trade_agent:
                Intent intent = new Intent(getActivity(), WebActivityActivity.class);
                // The page address comes from a string resource, so it can change without touching
                // code.
                intent.putExtra("url", getString(R.string.call_agent));
                intent.putExtra("title", "一键呼叫专员");
                startActivity(intent);
                break;
            case R.id.btn_house_purchase_computer:
                startActivity(createIntent(HouseComputerActivity.class));
                break;
            case R.id.btn_house_purchase_notice:
                startActivity(createIntent(HousePurchaseNoticeActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(createIntent(SettingActivity.class));
                break;
        }
    }

    private void showCallPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("呼叫客服");
        builder.setMessage(R.string.tel_service);

        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 启动其他活动
     **/
    public void startMyActivity(Class clazz) {
        // A logged-out user is sent to the login screen instead of the target; the target is not
        // reopened after login.
        if (UserManager.INSTANCE.isLogin()) {
            Intent intent = new Intent(getActivity(), clazz);
            // Lets the target screen tell this entry from the push entry in createJump.
            intent.putExtra("from", "MyFragment");
            startActivity(intent);
            Log.i("Jump", TAG + "--startMyActivity---------------------------------------------");
        } else {
            startActivity(createIntent(LoginActivity.class));
        }
    }

    @OnClick(R.id.btn_forum)
    void gotoForum() {
        startActivity(createIntent(ForumActivity.class));
    }

    @OnClick(R.id.btn_exit)
    void exit() {
        // Order matters: the IM session and push alias are released while the user record still
        // exists, and the user is removed before the login screen starts.
        RongIM.getInstance().disconnect();
        JPushInterface.clearAllNotifications(getActivity());
        JpushUtil.getInstances().setAlias("");
        // Finishes the open activities. Login is then started from this fragment's activity, so
        // the call must come after exit.
        ActivityManager.getInstance().exit();
        UserManager.getInstance().remove();
        startActivity(createIntent(LoginActivity.class));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NoticeUnreadEvent event) {
        if (event != null) {
            User user = UserManager.INSTANCE.getUser();
            // Type 1 sets the owner flag; any other type sets the non-owner flag. The flag is
            // persisted, so the badge survives a restart.
            if (event.getType() == 1) {
                user.setHas_unread_notice_owner(event.isshow());
            } else {
                user.setHas_unread_notice_no_owner(event.isshow());
            }
            UserManager.INSTANCE.save();
            initNoticeView();
        }

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MyOtherUnreadEvent event) {
        if (event != null) {
            boolean isshow = event.isshow();
            // INVISIBLE keeps the badge's layout space; the notice badge uses GONE. These flags
            // are not saved and are lost when the view is recreated.
            int visibility = (isshow) ? View.VISIBLE : View.INVISIBLE;
            // First-part types other than 1–3 are ignored.
            switch (event.getFirstPartType()) {
                case 1:
                    entrustUnread.setVisibility(visibility);
                    break;
                case 2:
                    tourUnread.setVisibility(visibility);
                    break;
                case 3:
                    mySignUnread.setVisibility(visibility);
                    break;
            }
        }
    }

    private void initNoticeView() {
        if (UserManager.INSTANCE.isLogin()) {
            User user = UserManager.INSTANCE.getUser();
            // Identity 0 reads the non-owner flag and any other value reads the owner flag. When
            // logged out the badge keeps its last visibility.
            if (identity == 0) {
                noticeUnread.setVisibility(user.isHas_unread_notice_no_owner() ? View.VISIBLE : View.GONE);
            } else {
                noticeUnread.setVisibility(user.isHas_unread_notice_owner() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the view fields are null; unregistering stops later events from reaching
        // handlers that use them.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }


}
