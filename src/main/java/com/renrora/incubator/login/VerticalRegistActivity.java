/*
 * Lets the user register with a phone number, an SMS code and a password typed twice. The code
 * request uses type "0" and, only on success, starts a 60-second countdown on the code button. The
 * register request carries a RegisterCheck built from all four fields instead of checking them in
 * this class. On success the returned user is stored, and the next screen depends on whether the
 * user has a nickname. The timer lives from onCreate to onDestroy.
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
import com.renrora.Logger;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.my.activity.AlterUserInfoActivity;
import com.renrora.incubator.requestcheck.PhoneCheck;
import com.renrora.incubator.requestcheck.RegisterCheck;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import java.util.Map;

public class VerticalRegistActivity extends SimpleTitleActivity {
    @InjectView(R.id.txt_phone) EditText txtPhone;
    @InjectView(R.id.btn_vertication) Button btnVertication;
    @InjectView(R.id.txt_vertical) EditText txtVertical;
    @InjectView(R.id.txt_password) EditText txtPassword;
    @InjectView(R.id.txt_password_pereat) EditText txtPasswordPereat;
    @InjectView(R.id.btn_regist) Button btnRegist;

    /**
     * One timer per activity, built in onCreate and started again after each successful code
     * request.
     */
    TimeCount mTimeCount;
    int MAX = 60;//60秒

    /**
     * Set to "0" by getVertication just before the code request that sends it.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_regist_vertical);
        getHeadBar().setCenterTitle("注册");
        // Must come after setContentView, or the required lookups find no views.
        ButterKnife.inject(this);
        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms.
        mTimeCount = new TimeCount(MAX * 1000, 1000);
    }

    @OnClick(R.id.btn_vertication) void getVertication() {
        type = "0";
        String phone = txtPhone.getText().toString();
        PhoneCheck phoneCheck = new PhoneCheck(phone);

        // The countdown starts in both success paths, with or without a body, so a failed request
        // leaves the button usable at once.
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
        // The phone check is attached to the request, not run here, and is evaluated when the
        // request starts.
        api.setCheckable(phoneCheck);
        api.start();

    }

    @OnClick(R.id.btn_regist) void regist() {
        SimpleHttpResponHandler<User> simpleHttpResponHandler = new MySimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User data) {
                showToast("注册成功！");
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
                // Closing this screen keeps Back on the next screen from reopening the
                // registration form.
                finish();
            }
        };
        SimpleToastViewContorl<User> viewContorl = new SimpleToastViewContorl<>(getActivity());
        simpleHttpResponHandler.setViewContorl(viewContorl);
        String txtUser = txtPhone.getText().toString();
        String txtVerificationCode = txtVertical.getText().toString();
        String txtpassword = txtPassword.getText().toString();
        String txtRepeatPassword = txtPasswordPereat.getText().toString();


        Logger.i(txtUser);
        // Unlike the login screen, there are no local empty checks: all four inputs go into
        // RegisterCheck, which is attached to the request before start.
        PhoneCheck check = new RegisterCheck(txtUser, txtVerificationCode, txtpassword, txtRepeatPassword);
        UserApi api = UserApi.registByVertication(getActivity(), txtUser, txtVerificationCode, txtpassword, simpleHttpResponHandler);
        api.setCheckable(check);
        api.start();

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before ButterKnife.reset nulls btnVertication, so no tick reaches
        // a null button.
        mTimeCount.cancel();
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Non-static, so the callbacks use this activity's button. The isFinishing guard skips updates
     * while the activity is closing.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, restores the default label and makes the button clickable and
            // unpressed again.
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
                // Whole seconds by integer division: with 30999 ms left, 30999 / 1000 = 30 and the
                // label shows "30S".
                btnVertication.setText(millisUntilFinished / 1000 + "S");
            }
        }
    }
}
