/*
 * Lets a user reset a forgotten password in two server calls: the verification button asks for an
 * SMS code for the entered phone, and the submit button sends the phone, code and new password. A
 * CountDownTimer kept in a field locks the code button for MAX seconds once a code request
 * succeeds. That timer is cancelled in onDestroy before the injected views are reset. The phone
 * box can be prefilled from a "tel" extra passed by the caller.
 */
package com.renrora.incubator.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.common.assist.Check;
import com.renrora.Logger;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.requestcheck.PhoneCheck;
import com.renrora.incubator.requestcheck.RegisterCheck;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.User;

import java.util.Map;

//忘记密码
public class PassworForgetActivity extends SimpleTitleActivity {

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
    @InjectView(R.id.txt_phone)
    EditText txtPhone;

    /**
     * Built in onCreate, started only from the success callbacks in getVertication, and cancelled
     * in onDestroy.
     */
    TimeCount mTimeCount;
    private String type;
    /**
     * 忘记密码传的电话号码
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.inject(this);
        getHeadBar().setCenterTitle(R.string.activity_login_forget_password);
        // Prefills the phone box with the "tel" extra sent by the login fragment, and leaves it
        // empty when there is no extra.
        if(Check.isNull(getIntent())==false){
            phone = getIntent().getStringExtra("tel");
            if(Check.isNull(phone)==false){
                txtPhone.setText(phone);
            }
        }
        // MAX is an instance field set before onCreate runs, so this is 60 * 1000 ms in total with
        // a tick every 1000 ms, which locks the code button for 60 seconds.
        mTimeCount = new TimeCount(MAX *1000,1*1000);
    }
    //凡是涉及电话号码的地方考虑  用CHECK对手机号码进行限制
    int MAX = 60 ;

    //获取验证码  1是修改密码
    @OnClick(R.id.btn_vertication)
    void getVertication() {
        type = "1";
        // Reads the box text rather than the phone field, so any edit made after the prefill is
        // what gets sent; this local shadows the field.
        String phone = txtPhone.getText().toString();
        PhoneCheck check = new PhoneCheck(phone);
        SimpleHttpResponHandler<Object> handler = new MySimpleHttpResponHandler<Object>() {
            @Override
            public void onSucessEmpty(Map<String, String> headers) {
                // The timer starts only after the server reports success, with or without a reply
                // body, so a failed request leaves the button usable.
                mTimeCount.start();
                showToast("获取验证码成功,请查收短信验证码");
            }

            @Override
            public void onSucess(Map<String, String> headers, String info) {
                mTimeCount.start();
                showToast("获取验证码成功,请查收短信验证码");
            }
        };
        SimpleToastViewContorl<Object> viewControl = new SimpleToastViewContorl<>(getActivity(),false);
        handler.setViewContorl(viewControl);
        BaseApi api = UserApi.sendVerificationCode(getActivity(), phone, type, handler);
        // The PhoneCheck on the typed number is attached before start(), the same order used in
        // regist.
        api.setCheckable(check);
        api.start();
    }
     //提交修改密码
    @OnClick(R.id.btn_regist)
    void regist() {
        SimpleHttpResponHandler<User> handler = new MySimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User user) {
                showToast("修改成功！");
                // Closing the screen on success returns the user to the screen that opened it.
                finish();
            }
        };
        SimpleToastViewContorl<User> viewControl = new SimpleToastViewContorl<>(getActivity());
        handler.setViewContorl(viewControl);
        String txtUser = txtPhone.getText().toString();
        String txtVerificationCode = txtVertical.getText().toString();
        String txtpassword =txtPassword.getText().toString();;
        String txtRepeatPassword =txtPasswordPereat.getText().toString();
        Logger.i(txtUser+"-----"+txtPassword+"----"+txtVerificationCode);
        // RegisterCheck is stored in a PhoneCheck variable, so it is a PhoneCheck subtype. It gets
        // the repeated password, which is not passed to forgetPassword.
        PhoneCheck check = new RegisterCheck(txtUser,txtVerificationCode,txtpassword,txtRepeatPassword);
        UserApi api = UserApi.forgetPassword(getActivity(), txtUser, txtVerificationCode, txtpassword, handler);
        api.setCheckable(check);
        api.start();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The timer can outlive a finishing activity, so its view updates are skipped in that
            // case.
            if (!getActivity().isFinishing()) {
                String sendVertication = getString(R.string.activity_get_verification_code);
                btnVertication.setText(sendVertication);
                btnVertication.setClickable(true);
                btnVertication.setPressed(false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!getActivity().isFinishing()) {
                btnVertication.setClickable(false);
                btnVertication.setPressed(true);
                // Shows whole seconds left, cut down rather than rounded: at 59500 ms remaining
                // the button reads "59S".
                btnVertication.setText(millisUntilFinished / 1000 + "S");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling before ButterKnife.reset stops any later onTick or onFinish call from
        // touching the views that reset releases.
        mTimeCount.cancel();
        ButterKnife.reset(this);
    }
}
