/*
 * Shows a one-to-one chat by hosting the chat SDK's conversation fragment under a head bar: the
 * right button starts a call-back phone call and the left button leaves. The target id and title
 * come from the launching intent's data URI. initView then loads profiles for both the target and
 * the current user, falls back to attache info when a user lookup comes back empty, and pushes
 * each result into the SDK's user-info cache. The peer's profile is kept so callPhone can read its
 * number. When no free calls remain, a dialog offers a share, and the share result arrives over
 * EventBus and updates the call count.
 */
package com.renrora.incubator.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WeiChatShareInfo;
import com.litesuits.android.log.Log;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.App;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.base.ShareActivity;
import com.renrora.incubator.dialog.CustomDialog;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Map;

public class ConversationActivity extends ShareActivity {
    private static final String TAG = ConversationActivity.class.getSimpleName();
    private ViewGroup frameLayout;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String mtitle;

    /**
     * Profile of the chat peer, set only when a lookup returns an id other than the current
     * user's; while it is null, callPhone refuses to dial.
     */
    private UserInfo userInfo;
    private AttachInfo attachInfo;

    private static String img_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rong_fragment);
        // Registering lets onEventMainThread receive share results; onDestroy unregisters.
        EventBus.getDefault().register(this);

        getHeadBar().getRightViewContainer().setBackgroundResource(R.drawable.phone);
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No free calls left: offer sharing to earn more
                int count = UserManager.INSTANCE.getUser().getCall_count();
                if (count <= 0) {
                    // isShare is set before the dialog opens so that a later share result is
                    // recognised as coming from this prompt; cancelling the dialog clears it.
                    isShare = true;
                    showAlterDialog();
                } else {
                    callPhone();
                }

            }
        });
        getHeadBar().setLeftOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        getIntentDate(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves the chat whenever the user is found logged out on resume.
        if (!UserManager.INSTANCE.isLogin()) {
            finish();
        }
    }

    /**
     * True only between offering a share from this screen and the next share result, so share
     * results that arrive while it is false do not change the call count.
     */
    boolean isShare;

    // A successful share started from this screen updates the call count
    public void onEventMainThread(WeiChatShareInfo weiChatShareInfo) {
        if (weiChatShareInfo != null && isShare) {
            // Cleared before success is checked, so each offer handles at most one result, whether
            // or not the share went through.
            isShare = false;
            if (weiChatShareInfo.isOk()) {
                SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {

                    @Override
                    public void onSucess(Map<String, String> headers, Object s) {
                        super.onSucess(headers, s);
                        // The reply body is taken as the new remaining call count and set on the
                        // cached user.
                        int call_count = (int) s;
                        UserManager.INSTANCE.getUser().setCall_count(call_count);


                    }
                };
                // Reports the share for the current user, passing the value "1".
                UserApi userApi = UserApi.editCallCount(this, UserManager.INSTANCE.getUser().getUserID(), "1", simpleHttpResponHandler);
                userApi.start();
            }

        }


    }

    /**
     * Two-button prompt: the positive button cancels and clears isShare, and the negative one
     * calls showShareDialog.
     */
    private void showAlterDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("今天的免费通话次数用完啦，不要着急，分享一下就能获取免费通话次数哦!");
        builder.setPositiveButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        isShare = false;
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("分享到朋友圈",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showShareDialog();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    /**
     * Reads targetId and title from the query of the intent's data URI, so the intent must carry a
     * data URI; it then builds the chat through initView.
     */
    private void getIntentDate(Intent intent) {

        mTargetId = intent.getData().getQueryParameter("targetId");
        mtitle = intent.getData().getQueryParameter("title");
        getHeadBar().setCenterTitle(mtitle);

        initView();
    }

    public void initView() {
        ConversationFragment fragment = new ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace: a recreated screen drops the fragment that was restored.
        transaction.replace(R.id.frame_container, fragment);
        // commitAllowingStateLoss avoids an exception when state was already saved; the change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Both sides of the chat are looked up so the SDK can show names and pictures for the peer
        // and for the current user.
        updateUserInfo(mTargetId);
        updateUserInfo(UserManager.INSTANCE.getUserID());

    }

    /**
     * Fetches a profile by id, saves it locally and refreshes the SDK cache, passing a null
     * portrait URL as a null Uri instead of parsing it. An empty reply falls back to
     * updateAttacheInfo for the same id, and a token failure shows a toast and opens the login
     * screen.
     */
    void updateUserInfo(final String user_id) {
        SimpleHttpResponHandler<UserInfo> simpleHttpResponHandler = new MySimpleHttpResponHandler<UserInfo>() {

            @Override
            public void onSucess(Map<String, String> headers, UserInfo userInfo) {
                super.onSucess(headers, userInfo);
                Log.i(TAG + "Rong", "ConversationActivity:onSucess" + userInfo.getNickname());
                LiteSql liteSql = new LiteSql(App.getContext());
                liteSql.update(userInfo);
                // The current user's own profile is cached but not kept as the peer, so userInfo
                // holds the other party whichever request returns first.
                if (userInfo.getUserID() != null && !userInfo.getUserID().equals(UserManager.INSTANCE.getUser().getUserID())) {
                    ConversationActivity.this.userInfo = userInfo;
                }
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userInfo.getUserID(), userInfo.getNickname(), userInfo.getPortrait_url() == null ? null : Uri.parse(userInfo.getPortrait_url())));
            }

            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                super.onSucessEmpty(headers);
                Log.i(TAG, "userinfo:null");
                // Not a regular user: fall back to the attache info
                updateAttacheInfo(user_id);
            }

            @Override
            public void handleTokenFaile() {
                super.handleTokenFaile();
                showToast(R.string.token_wrong_alter2);
                startActivity(createIntent(LoginActivity.class));

            }
        };

        UserApi userApi = UserApi.viewUserInfo(this, user_id, simpleHttpResponHandler);
        userApi.start();

    }

    /**
     * Follows the same flow as updateUserInfo for attache records: the SDK cache is keyed by aId
     * and uses the thumbnail portrait.
     */
    void updateAttacheInfo(String user_id) {
        SimpleHttpResponHandler<AttachInfo> simpleHttpResponHandler = new MySimpleHttpResponHandler<AttachInfo>() {
            @Override
            public void onSucess(Map<String, String> headers, AttachInfo attachInfo) {
                super.onSucess(headers, attachInfo);
                Log.i(TAG, "attachInfo:" + attachInfo.getAName());
                LiteSql liteSql = new LiteSql(App.getContext());
                liteSql.update(attachInfo);
                ConversationActivity.this.attachInfo = attachInfo;
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(attachInfo.getAId(), attachInfo.getAName(), attachInfo.getThumbPortraitUrl() == null ? null : Uri.parse(attachInfo.getThumbPortraitUrl())));
            }
        };
        UserApi userApi = UserApi.getAttacheInfo(this, user_id, simpleHttpResponHandler);
        userApi.start();
    }

    /**
     * Asks the server to connect the two numbers. The checks run in order, so the user sees the
     * first that applies: no peer profile, then no own number, then no peer number.
     */
    void callPhone() {
        if (userInfo == null) {
            showToast("暂无对方号码");
            return;
        }

        String from = UserManager.INSTANCE.getUser().getPhone_number();
        String to = userInfo.getPhone_number();

        if (TextUtils.isEmpty(from)) {
            showToast("你还未绑定手机");
        } else if (TextUtils.isEmpty(to)) {
            showToast("对方还未绑定手机");
        } else {
            SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>() {
                @Override
                public void onSucess(Map<String, String> headers, Object o) {
                    super.onSucess(headers, o);
                    // The reply is either a String message, shown as it is, or the new remaining
                    // call count, which is saved before the user is told to wait for the
                    // call-back.
                    if (o instanceof String) {
                        showToast(o.toString());
                    } else {
                        int call_count = (int) o;
                        UserManager.INSTANCE.getUser().setCall_count(call_count);
                        UserManager.INSTANCE.save();
                        showToast("请等待系统回拨电话");
                    }
                }


                @Override
                public void onSucessEmpty(Map<String, String> headers) {
                    super.onSucessEmpty(headers);

                    // An empty success is treated as a placed call, so the same wait message is
                    // shown.
                    showToast("请等待系统回拨电话");
                }

                @Override
                public void onSucess(Map<String, String> headers, String s) {
                    super.onSucess(headers, s);


                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    showToast(message);
                }


            };
            SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(this, false);
            simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
            UserApi userApi = UserApi.callPhone(this, UserManager.INSTANCE.getUser().getUserID(), from, to, simpleHttpResponHandler);
            userApi.start();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus keeps no reference to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
        Log.i("timetest", TAG + "--onBackPressed");
    }


}
