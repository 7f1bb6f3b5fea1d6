/*
 * Shows which of phone, QQ and WeChat are linked to the logged-in account and lets the user link
 * QQ or WeChat, or open the phone screens. onCreateView builds the loading dialog and SDK handles,
 * injects the views, then initBindInfo sets each row from the cached User in UserManager. A QQ
 * link goes qqLogin to loginListener to uploadQQData to the bindQQ request; a WeChat link goes
 * wechatLogin to the WeChat client, and the token comes back as a WechatToken event that starts
 * the bindWechat request. An empty success posts a BindEvent, whose handler fetches the user
 * again, stores it and reruns initBindInfo. Each request handler shows the loading dialog when
 * built and dismisses it in onFinish.
 */
package com.renrora.incubator.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WechatToken;
import com.litesuits.common.assist.Check;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.ThridPartLoginApi;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.dialog.LoadingDialog;
import com.renrora.incubator.event.BindEvent;
import com.renrora.incubator.my.activity.AlterPasswordActivity;
import com.renrora.incubator.my.activity.BindPhoneActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

public class ThirdPartBindFragment extends BaseFragment {
    public IWXAPI wxApi;
    Tencent mTencent;
    LoadingDialog loadingDialog;
    private static final String TAG = "ThirdPartBindFragment";
    @InjectView(R.id.tv_tel_num)
    TextView tvTelNum;
    @InjectView(R.id.btn_bind_tel)
    TextView btnBindTel;
    @InjectView(R.id.btn_bind_QQ)
    TextView btnBindQQ;
    @InjectView(R.id.tv_bind_QQ)
    TextView tvBindQQ;
    @InjectView(R.id.btn_bind_wechat)
    TextView btnBindWechat;
    @InjectView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @InjectView(R.id.btn_update_tel)
    TextView btnUpdateTel;
    private String phone;
    /**
     * These flags are static, so every instance shares them; initBindInfo sets all three on each
     * call before it reads them.
     */
    private static Boolean IS_TEL_BIND = false;
    private static Boolean IS_QQ_BIND = false;
    private static Boolean IS_WECHAT_BIND = false;


    /**
     * Registering at construction lets WechatToken and BindEvent events reach the fragment even
     * while it has no view; onCreateView registers again only after onDestroyView has unregistered
     * it.
     */
    public ThirdPartBindFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_part_bind, container, false);
        // The dialog and both SDK handles use the container's context, so this expects a non-null
        // container.
        loadingDialog = new LoadingDialog(container.getContext());
        loadingDialog.setLoadingText(R.string.fragment_third_part_login_wechat_loading);
        init(container.getContext());
        // Injection comes before initBindInfo because that method writes to the injected
        // TextViews.
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBindInfo();
        return view;
    }

    /**
     * Nothing changes when no user is logged in, so the rows keep the visibility given in the
     * layout.
     */
    private void initBindInfo() {
        if (UserManager.INSTANCE.isLogin()) {
            User user = UserManager.INSTANCE.getUser();
            phone = user.getPhone_number();
            // A null or "" phone counts as unbound; a number such as "13800000000" counts as bound
            // and is shown in tvTelNum.
            if (TextUtils.isEmpty( phone ))
                IS_TEL_BIND = false;
            else
                IS_TEL_BIND = true;
            String qq = user.getHasQQ();
            // Only the exact string "1" marks QQ as linked; null, "0" or "true" all count as
            // unlinked, and putting the literal first keeps a null value from throwing.
            if ("1".equals( qq ))
                IS_QQ_BIND = true;
            else
                IS_QQ_BIND = false;
            String weichat = user.getHasWechat();
            if ("1".equals( weichat ))
                IS_WECHAT_BIND = true;
            else
                IS_WECHAT_BIND = false;

            if (IS_TEL_BIND) {
                tvTelNum.setVisibility( View.VISIBLE );
                tvTelNum.setText( phone );
                btnBindTel.setVisibility( View.GONE );
                btnUpdateTel.setVisibility( View.VISIBLE );
            } else {
                // INVISIBLE rather than GONE keeps the number's space in the row, while the two
                // buttons swap with GONE.
                tvTelNum.setVisibility( View.INVISIBLE );
                btnBindTel.setVisibility( View.VISIBLE );
                btnUpdateTel.setVisibility( View.GONE );
            }
            if (IS_QQ_BIND) {
                changeVisible( tvBindQQ, btnBindQQ );
            } else changeVisible( btnBindQQ, tvBindQQ );
            if (IS_WECHAT_BIND) {
                changeVisible( tvBindWechat, btnBindWechat );
            } else changeVisible( btnBindWechat, tvBindWechat );
        }
    }


    /**
     * Shows the first view and hides the second with INVISIBLE; for a linked QQ the tvBindQQ label
     * is shown and btnBindQQ is hidden, and the reverse when unlinked.
     */
    private void changeVisible(TextView visibleView, TextView hiddenView) {
        visibleView.setVisibility( View.VISIBLE );
        hiddenView.setVisibility( View.INVISIBLE );
    }


    /**
     * Each SDK handle is created in its own try, so a failure while setting up WeChat still lets
     * the QQ handle be created.
     */
    void init(Context context) {
        try {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        } catch (Exception e) {
        }
        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After this reset the injected fields are null, which is why the BindEvent success
        // handler checks tvTelNum before touching the views.
        ButterKnife.reset( this );
    }

    @OnClick(R.id.btn_bind_wechat)
    void wechatLogin() {
        // The result does not come back from sendReq; the WeChat token arrives later as a
        // WechatToken event handled by onEventMainThread.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    @OnClick(R.id.btn_bind_QQ)
    void qqLogin() {
        // A valid session reuses the SDK's cached token and openid; otherwise login opens the QQ
        // flow, whose result comes back through onActivityResult to loginListener.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener);
        } else {
            uploadQQData(mTencent.getAccessToken(), mTencent.getOpenId());
        }
    }

    IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        @Override
        public void onError(UiError uiError) {
            showToast(uiError.toString());
        }

        @Override
        public void onCancel() {
        }

        // getString throws when "access_token" or "openid" is missing, and the catch then ends the
        // flow silently with no bind request.
        protected void doComplete(JSONObject values) {
            try {
                String token = values.getString("access_token");
                String openId = values.getString("openid");
                uploadQQData(token, openId);
            } catch (Exception e) {
            }
        }
    };

    @OnClick(R.id.btn_bind_tel)
    void setBtnBindTel() {
        startActivity( createIntent( BindPhoneActivity.class ) );
    }

    @OnClick(R.id.btn_update_tel)
    void setBtnUpdateTel() {
        startActivity( createIntent( AlterPasswordActivity.class ) );
    }

    /**
     * Links the QQ account to the current user ID; building the handler shows the loading dialog
     * at once.
     */
    void uploadQQData(String accessToken, String openid) {
        Logger.i( "ThirdPartBindFragment" + "openid = %s", openid );
        ThridPartLoginApi api = ThridPartLoginApi.bindQQ(getActivity(), accessToken, openid, UserManager.INSTANCE.getUserID(), getSimpleHttpResponHandler());
        api.start();
    }

    /**
     * EventBus calls this on the main thread when a WechatToken is posted; a null token starts no
     * request.
     */
    public void onEventMainThread(WechatToken wechatToken) {
        if (wechatToken != null) {
            Logger.i( TAG + "token received" );
            ThridPartLoginApi api = ThridPartLoginApi.bindWechat(getActivity(), wechatToken.getToken(), UserManager.INSTANCE.getUserID(), getSimpleHttpResponHandler());
            api.start();
        }
    }

    /**
     * 绑定后修改UserManger中的用户信息，初始化界面显示
     */
    public void onEventMainThread(BindEvent event) {
        Logger.i( TAG, "onEventMainThread: BindEvent" );
        // The current token is read before the refetch because the returned User may have no
        // token; for example, a user with an empty token gets this saved one before being stored.
        final String token = UserManager.getInstance().getUser().getToken();
        if (!Check.isNull( event )) {
            SimpleHttpResponHandler<User> simpleHttpResponHandler = new MySimpleHttpResponHandler<User>() {
                @Override
                public void onSucess(Map<String, String> headerMap, User user) {
                    super.onSucess( headerMap, user );
                    if (TextUtils.isEmpty( user.getToken() )) {
                        user.setToken( token );
                    }
                    UserManager.INSTANCE.add( user );
                    // When the view has been destroyed, tvTelNum is null, so the refreshed user is
                    // still stored but the screen is not redrawn.
                    if (tvTelNum != null) {
                        initBindInfo();
                    }
                }
            };
            BaseApi api = UserApi.getSelfUserInfo( getActivity(), UserManager.INSTANCE.getUserID(), simpleHttpResponHandler );
            api.start();
        }
    }

    /**
     * Showing the dialog here means every call must be followed by a request whose onFinish
     * dismisses it. A bind reply with an empty body counts as success: it posts the BindEvent that
     * triggers the refetch, then shows a toast.
     */
    SimpleHttpResponHandler<Object> getSimpleHttpResponHandler() {
        loadingDialog.show();
        return new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucessEmpty(Map<String, String> headerMap) {
                Logger.i(TAG + "Bind:onSucessEmpty", R.string.bind_success);
                EventBus.getDefault().post(new BindEvent());
                showToast(R.string.bind_success);
            }

            @Override
            public void onSucess(Map<String, String> headerMap, String message) {
                super.onSucess(headerMap, message);
                Logger.i(TAG + "Bind:onSucess", message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Logger.i(TAG + "Bind:onFinish", "onFinish");
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String content) {
                super.onFailure(content);
                Logger.i(TAG +"Bind:onFailure", content);
                showToast(content);

            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is passed to the QQ SDK, which delivers the result to
        // loginListener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
