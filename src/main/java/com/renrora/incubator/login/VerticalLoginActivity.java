/*
 * Lets the user log in with a phone number and an SMS code. The code button sends a request with
 * type "3", and only a successful reply starts a 60-second countdown that keeps the button
 * disabled and shows the seconds left. The login button first checks that both fields are
 * non-empty, then logs in, stores the returned user and opens either the profile editor or the
 * main screen. The timer is created in onCreate and cancelled in onDestroy before the views are
 * released.
 */
package com.renrora.incubator.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.my.activity.AlterUserInfoActivity;
import com.renrora.incubator.requestcheck.PhoneCheck;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import java.util.Map;

public class VerticalLoginActivity extends SimpleTitleActivity {
    @InjectView(R.id.txt_phone) EditText txtPhone;
    @InjectView(R.id.txt_vertical) EditText txtVertical;
    @InjectView(R.id.btn_vertication) Button btnVertication;
    @InjectView(R.id.btn_regist) Button btnRegist;

    /**
     * Created once in onCreate and reused for every code request.
     */
    TimeCount mTimeCount;
    /**
     * Countdown length in seconds, multiplied by 1000 to give the 60000 ms passed to TimeCount.
     */
    int MAX = 60;//60秒
    /**
     * Request type sent with the code request; getVertication sets it to "3" before each call.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_vertical);
        getHeadBar().setCenterTitle(R.string.activity_login_submit_vertical);
        // Must follow setContentView, because the required view lookups fail if the layout is not
        // yet inflated.
        ButterKnife.inject(this);
        // 60000 ms in total, with a tick every 1000 ms.
        mTimeCount = new TimeCount(MAX * 1000, 1000);
    }

    @OnClick(R.id.btn_vertication) void getVertication() {
        type = "3";
        String phone = txtPhone.getText().toString();
        PhoneCheck phoneCheck = new PhoneCheck(phone);


        // Both success callbacks start the countdown, so the button is disabled only after the
        // server accepts the request, whether or not the reply has a body.
        SimpleHttpResponHandler<Object> responHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                mTimeCount.start();
                showToast("获取验证码成功,请查收短信验证码");
            }

            @Override
            public void onSucess(Map<String, String> headers, String data) {
                mTimeCount.start();
                showToast("获取验证码成功,请查收短信验证码");
            }
        };
        SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<>(getActivity(), false);
        responHandler.setViewContorl(viewContorl);
        BaseApi api = UserApi.sendVerificationCode(getActivity(), phone, type, responHandler);
        // The phone number is not validated in this method; it is attached as the request's check
        // before the request starts.
        api.setCheckable(phoneCheck);
        api.start();
    }

    @OnClick(R.id.btn_regist) void regist() {
        SimpleHttpResponHandler<User> simpleHttpResponHandler = new MySimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User data) {
                showToast("登录成功！");
                // The user is stored before navigating, so the next screen can read it from
                // UserManager.
                UserManager.getInstance().add(data);
                //如果无姓名
                if (TextUtils.isEmpty(data.getNickname())) {
                    startActivity(createIntent(AlterUserInfoActivity.class));
                } else {
                    Intent intent = createIntent(MainActivity.class);
                    startActivity(intent);
                }
                // Finishing removes this screen, so Back from the next screen does not return to
                // the login form.
                finish();
            }
        };
        SimpleToastViewContorl<User> viewContorl = new SimpleToastViewContorl<>(getActivity());
        simpleHttpResponHandler.setViewContorl(viewContorl);
        String txtUser = txtPhone.getText().toString();
        String txtVerificationCode = txtVertical.getText().toString();
        // Empty fields are rejected with a toast and no request is sent; the phone field is
        // checked first.
        if (TextUtils.isEmpty(txtUser)) {
            showToast("请输入您的手机号码！");
        } else if (TextUtils.isEmpty(txtVerificationCode)) {
            showToast("请输入短信验证码！");
        } else {
            UserApi api = UserApi.loginByVertication(getActivity(), txtUser, txtVerificationCode, simpleHttpResponHandler);
            api.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before the views are reset keeps onTick and onFinish from running against
        // nulled buttons.
        mTimeCount.cancel();
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * An inner class, so its callbacks can reach btnVertication. Both callbacks skip UI updates
     * once the activity is finishing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the default label and makes the button clickable again when the 60 seconds
            // run out.
            if (!getActivity().isFinishing()) {
                String message = getString(R.string.activity_get_verification_code);
                btnVertication.setText(message);
                btnVertication.setClickable(true);
                btnVertication.setPressed(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!getActivity().isFinishing()) {
                btnVertication.setClickable(false);
                btnVertication.setPressed(true);
                // Integer division drops the fraction of a second: with 59400 ms left, 59400 /
                // 1000 = 59 and the label reads "59S".
                btnVertication.setText(millisUntilFinished / 1000 + "S");
            }
        }
    }
}
