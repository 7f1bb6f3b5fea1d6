/*
 * Logs the user in through QQ or WeChat, with a look chosen by whether the screen is used to log
 * in or to register. onCreateView sets the button backgrounds, wires the QQ and WeChat clicks and
 * creates the SDK handles. QQ goes qqLogin to loginListener to uploadQQData to the qqLogin
 * request; WeChat goes wechatLogin to the WeChat client, and the token comes back as a WechatToken
 * event that starts the wechatLogin request. A returned User is stored in UserManager, and the app
 * goes to profile editing or the main screen before the host activity finishes. The Sina button
 * only gets a background; no click listener is set on it.
 */
package com.renrora.incubator.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WechatToken;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.renrora.BaseFragment;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.ThridPartLoginApi;
import com.renrora.incubator.dialog.LoadingDialog;
import com.renrora.incubator.my.activity.AlterUserInfoActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

public class ThirdPartLoginFragment extends BaseFragment {
    /**
     * type is compared only with LOGIN; any other value, including 0 from the no-argument
     * constructor, gets the register backgrounds.
     */
    public static final int LOGIN = 0x8000;
    public static final int REGISTER = LOGIN + 1;
    public IWXAPI wxApi;
    Tencent mTencent;
    LoadingDialog loadingDialog;
    int type;
    int loginType;
    private View btnqq;
    private View btnsina;
    private View btnwechat;
    private static int LOGIN_SINA_TYPE = 0x6f;
    public static final int GET_SINA_TOKEN = 1000;

    public ThirdPartLoginFragment() {
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the mode that onCreateView reads, and registers with EventBus so a WechatToken can
     * reach this instance.
     */
    public ThirdPartLoginFragment(int type) {
        EventBus.getDefault().register(this);
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_part_login, container, false);
        // Registers again only when onDestroyView has unregistered it, since the constructor
        // already registered once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        btnqq = view.findViewById(R.id.btn_qq);
        btnsina = view.findViewById(R.id.btn_sina);
        btnwechat = view.findViewById(R.id.btn_wechat);
        if (LOGIN == type) {
            btnqq.setBackgroundResource(R.drawable.fragment_third_part_login_qq_logo_login_selector);
            btnsina.setBackgroundResource(R.drawable.fragment_third_part_login_sina_logo_login_selector);
            btnwechat.setBackgroundResource(R.drawable.fragment_third_part_login_wechat_logo_login_selector);
        } else {
            btnqq.setBackgroundResource(R.drawable.fragment_third_part_login_qq_logo_register_selector);
            btnsina.setBackgroundResource(R.drawable.fragment_third_part_login_sina_logo_register_selector);
            btnwechat.setBackgroundResource(R.drawable.fragment_third_part_login_wechat_logo_register_selector);
        }
        btnqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqLogin();
            }
        });


        btnwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatLogin();
            }
        });

        // The dialog is built before any network call, because getSimpleHttpResponHandler shows
        // it.
        loadingDialog = new LoadingDialog(container.getContext());
        loadingDialog.setLoadingText(R.string.fragment_third_part_login_wechat_loading);

        init(container.getContext());
        return view;
    }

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
    }

    /**
     * The WeChat reply does not come back here; the token arrives as a WechatToken event that
     * onEventMainThread turns into the login request.
     */
    void wechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * A valid session skips the QQ login screen and sends the cached token and openid at once.
     */
    void qqLogin() {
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

        // A missing "access_token" or "openid" throws, and the catch drops the login with no
        // request and no message.
        protected void doComplete(JSONObject values) {
            try {
                String token = values.getString("access_token");
                String openId = values.getString("openid");
                uploadQQData(token, openId);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Unlike the bind flow, this sends no user ID, since the server resolves the account from the
     * QQ token and openid.
     */
    void uploadQQData(String accessToken, String openid) {
        Logger.i("openid = %s", openid);
        ThridPartLoginApi api = ThridPartLoginApi.qqLogin(getActivity(), accessToken, openid, getSimpleHttpResponHandler());
        api.start();
    }

    /**
     * Called on the main thread for every posted WechatToken; a null token is ignored.
     */
    public void onEventMainThread(WechatToken wechatToken) {
        if (wechatToken != null) {
            Logger.i("wechat:token received");
            ThridPartLoginApi api = ThridPartLoginApi.wechatLogin(getActivity(), wechatToken.getToken(), getSimpleHttpResponHandler());
            api.start();
        }
    }

    /**
     * Each call shows the loading dialog; onFinish dismisses it once the request ends.
     */
    SimpleHttpResponHandler<User> getSimpleHttpResponHandler() {
        loadingDialog.show();
        return new MySimpleHttpResponHandler<User>() {
            @Override
            public void onSucessEmpty(Map<String, String> headerMap) {
                // An empty success body only shows the toast; no user is stored and the screen
                // stays open.
                showToast(R.string.login_success);
            }

            @Override
            public void onSucess(Map<String, String> headerMap, User user) {
                UserManager.getInstance().add(user);
                showToast(R.string.login_success);
                // An empty nickname sends the user to AlterUserInfoActivity with type "login" and
                // thirdPart true; otherwise MainActivity opens. The host activity finishes in both
                // cases, so Back does not return to this screen.
                if (TextUtils.isEmpty(user.getNickname())) {
                    Intent intent = createIntent(AlterUserInfoActivity.class);
                    intent.putExtra("type", "login");
                    intent.putExtra("thirdPart", true);
                    startActivity(intent);
                } else {
                    Intent intent = createIntent(MainActivity.class);
                    startActivity(intent);
                }
                getActivity().finish();
            }

            @Override
            public void onFailure(String content) {
                super.onFailure(content);
                showToast(content);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        };
    }

    /**
     * 取得授权结果
     * requestCode request请求码
     * resultCode是返回码
     * data是返回的data
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is passed to the QQ SDK, which calls loginListener with the login
        // result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
