/*
 * Binds a phone number after third-party login: the user asks for an SMS code, then submits the
 * phone, the code and the password twice. getVertication requests the code and, only on server
 * success, starts a 60-second TimeCount that locks the code button and shows the seconds left.
 * regist validates all four inputs through a RegisterCheck and calls bindPhone. On success it
 * stops the countdown, posts BindEvent and closes the screen. mTimeCount is shared by both paths
 * and onDestroy, and exists only after onCreate has run.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.ThridPartLoginApi;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.event.BindEvent;
import com.renrora.incubator.requestcheck.PhoneCheck;
import com.renrora.incubator.requestcheck.RegisterCheck;
import com.renrora.incubator.title.SimpleTitleActivity;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 第三方登陆 绑定手机号码
 */
public class BindPhoneActivity extends SimpleTitleActivity {
    /**
     * The count is in seconds; onCreate multiplies it by 1000 because CountDownTimer works in
     * milliseconds.
     */
    int MAX = 60;     //60秒
    @InjectView(R.id.txt_phone)
    EditText txtPhone;
    @InjectView(R.id.btn_vertication)
    Button btnVertication;
    @InjectView(R.id.txt_vertical)
    EditText txtVertical;
    @InjectView(R.id.txt_password)
    EditText txtPassword;
    @InjectView(R.id.txt_password_pereat)
    EditText txtPasswordPereat;
    @InjectView(R.id.btn_regist)
    Button btnRegist;
    TimeCount mTimeCount;
    /**
     * This is set to "2" before every code request and passed to sendVerificationCode. Nothing
     * else here assigns it.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_regist_vertical);

        // Injection must come after setContentView so the ids exist, and before btnRegist is used
        // two lines below.
        ButterKnife.inject(this);

        getHeadBar().setCenterTitle(R.string.activity_bind_tel);
        btnRegist.setText(R.string.confirm_bind);

        // 60 * 1000 gives 60000 ms in total with a tick every 1000 ms. The one timer is created
        // here and started again by later code requests.
        mTimeCount = new TimeCount(MAX * 1000, 1000);
    }

    @OnClick(R.id.btn_vertication)
    void getVertication() {
        type = "2";
        String phone = txtPhone.getText().toString();
        // The check is attached to the request with setCheckable before start, so the phone number
        // is validated as part of running the request.
        PhoneCheck phoneCheck = new PhoneCheck(phone);
        SimpleHttpResponHandler<Object> responHandler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String str) {
                showToast("获取验证码成功,请查收短信验证码");
                // The countdown starts only after the server succeeds, so a failed request leaves
                // the button enabled for another try.
                mTimeCount.start();
            }
        };
        SimpleToastViewContorl<Object> viewContorl = new SimpleToastViewContorl<>(getActivity());
        responHandler.setViewContorl(viewContorl);
        BaseApi api = UserApi.sendVerificationCode(getActivity(), phone, type, responHandler);
        api.setCheckable(phoneCheck);
        api.start();
    }

    @OnClick(R.id.btn_regist)
    void regist() {
        String txtUser = txtPhone.getText().toString();
        String txtVerificationCode = txtVertical.getText().toString();
        String txtpassword = txtPassword.getText().toString();
        String txtRepeatPassword = txtPasswordPereat.getText().toString();

        SimpleHttpResponHandler<String> simpleHttpResponHandler = new MySimpleHttpResponHandler<String>() {
            @Override
            public void onSucess(Map<String, String> headers, String s) {
                showToast(s);
                // Cancelling before finish stops further ticks from updating the button of a
                // closing screen.
                mTimeCount.cancel();
                // BindEvent is posted before finish, so subscribers hear about the bind while this
                // screen is still alive.
                EventBus.getDefault().post(new BindEvent());
                finish();
            }

            @Override
            public void onFailure(String message) {
                // Keeps the base failure handling and also shows the message as a toast.
                super.onFailure(message);
                showToast(message);
            }
        };
        SimpleToastViewContorl<String> viewContorl = new SimpleToastViewContorl<>(getActivity());
        viewContorl.setLoadMessage("正在绑定");
        viewContorl.setSucessMessage("绑定成功");
        simpleHttpResponHandler.setViewContorl(viewContorl);
        // RegisterCheck is held as a PhoneCheck, and it receives all four inputs: phone, code,
        // password and the repeated password.
        PhoneCheck check = new RegisterCheck(txtUser, txtVerificationCode, txtpassword, txtRepeatPassword);
        BaseApi api = ThridPartLoginApi.bindPhone(this, txtUser, txtVerificationCode, txtpassword, simpleHttpResponHandler);
        api.setCheckable(check);
        api.start();
    }

    @Override
    protected void onDestroy() {
        // Cancel comes before ButterKnife.reset nulls btnVertication, so no tick can reach a null
        // button afterwards.
        mTimeCount.cancel();
        super.onDestroy();
        butterknife.ButterKnife.reset(this);
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * As an inner class, the timer reaches btnVertication and isFinishing of the enclosing
         * activity directly.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button's original label from resources and unlocks it once the full 60
            // seconds have passed.
            String message = BindPhoneActivity.this.getString(R.string.activity_get_verification_code);
            // The isFinishing check skips all button updates while the activity is closing.
            if (!isFinishing()) {
                btnVertication.setText(message);
                btnVertication.setClickable(true);
                btnVertication.setPressed(false);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!isFinishing()) {

                // Clickable and pressed are set again on every tick; only onFinish turns them
                // back.
                btnVertication.setClickable(false);
                btnVertication.setPressed(true);

                // Integer division drops the remainder: 59500 ms left shows as "59S" and 1800 ms
                // shows as "1S".
                btnVertication.setText((millisUntilFinished / 1000) + "S");
            }

        }
    }

}
