/*
 * Password login screen as a fragment: it sends the typed phone and password through
 * UserApi.login. On success it stores the user in UserManager and replaces the host activity with
 * MainActivity. Other buttons open the SMS-code login, registration and forgotten-password
 * screens, and the last of these receives the typed phone as a "tel" extra. A host can also set a
 * callback that onRegist calls.
 */
package com.renrora.incubator.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.BaseFragment;
import com.renrora.Logger;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.requestcheck.LoginCheck;
import com.renrora.incubator.requestcheck.PhoneCheck;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import java.util.Map;

//密码登陆Fragment
public class PasswordLoginFragment extends BaseFragment {


    @InjectView(R.id.txt_phone)
    EditText txtPhone;

    @InjectView(R.id.txt_password)
    EditText txtPassword;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @InjectView(R.id.tv_regist)
    TextView tvRegist;
    @InjectView(R.id.btn_vertical_submit)
    Button btnVerticalSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used and no layout params come
        // from it.
        View view = View.inflate(getActivity(), R.layout.fragment_login_password, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.btn_vertical_submit)
    void loginByVertical() {
        Intent intent = new Intent(getActivity(), VerticalLoginActivity.class);
        startActivity(intent);
        Log.i("wei", "PasswordLoginFragment::loginByVertical---" + getActivity().getLocalClassName());
    }

    @OnClick(R.id.btn_submit)
    void login() {
        SimpleHttpResponHandler<User> handler = new MySimpleHttpResponHandler<User>() {
            @Override
            public void onSucess(Map<String, String> headers, User user) {
                // The user is stored before MainActivity starts. The host activity is then
                // finished so that Back does not return to the login screen.
                UserManager.getInstance().add(user);
                startActivity(createIntent(MainActivity.class));
                getActivity().finish();
            }
        };
        SimpleToastViewContorl<User> viewControl = new SimpleToastViewContorl<>(getActivity());
        handler.setViewContorl(viewControl);
        String txtUser = txtPhone.getText().toString();
        String txtpassword = txtPassword.getText().toString();
        Logger.i(txtUser+"-----"+txtPassword);
        // LoginCheck is attached to the api before start(), the same order used in the other
        // request methods.
        PhoneCheck check = new LoginCheck(txtUser, txtpassword);
        BaseApi api = UserApi.login(getActivity(), txtUser, txtpassword, handler);
        api.setCheckable(check);
        api.start();
    }

    @OnClick(R.id.tv_forget_password)
    void forgrtPassword() {
        Intent intent = new Intent(getActivity(), PassworForgetActivity.class);
        // PassworForgetActivity reads this "tel" extra in onCreate to prefill its phone box, so
        // the user does not have to type the number again.
        intent.putExtra("tel", txtPhone.getText().toString());
        startActivity(intent);
    }

    //注册
    @OnClick(R.id.tv_regist)
    void regist() {
        Intent intent = new Intent(getActivity(), VerticalRegistActivity.class);
        startActivity(intent);
    }

    //通知注册监听
    public void onRegist() {
        // The listener is called without a null check, so setOnRegistLisener must be called before
        // onRegist.
        listener.OnRegist();
    }

    public void setOnRegistLisener(OnRegistLisener lisener) {
        listener = lisener;
    }

    /**
     * Null until a host calls setOnRegistLisener. It holds a single callback, and each call
     * replaces the previous one.
     */
    OnRegistLisener listener;

    public interface OnRegistLisener {
        void OnRegist();
    }
}
