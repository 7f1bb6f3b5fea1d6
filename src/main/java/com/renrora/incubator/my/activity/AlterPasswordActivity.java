/*
 * Lets the current user change their password. Tapping confirm runs changePassword, which reads
 * the old password, the new one and its repeat. It attaches a PasswordCheck built from all three
 * to a UserApi.changePassword request and starts it. On success the server's message is shown and
 * the screen closes; on failure the message is shown and the screen stays open.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obrorex.house.R;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.api.MySimpleHttpResponHandler;
import com.renrora.incubator.api.UserApi;
import com.renrora.incubator.requestcheck.PasswordCheck;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.user.UserManager;

import java.util.Map;

/**
 * 修改密码 界面
 */
public class AlterPasswordActivity extends SimpleTitleActivity {

    @InjectView(R.id.txt_old_password)
    EditText txtOldPassword;
    @InjectView(R.id.txt_new_password)
    EditText txtNewPassword;
    @InjectView(R.id.txt_new_password_repeat)
    EditText txtNewPasswordRepeat;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_password);
        ButterKnife.inject(this);
    }

    /**
     * Handles the confirm button and changes the password.
     */
    @OnClick(R.id.btn_confirm)
    void changePassword() {
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new MySimpleHttpResponHandler<Object>(){

            @Override
            public void onSucess(Map<String, String> header, String info) {
                super.onSucess(header, info);
                AlterPasswordActivity.this.showToast(info);
                // finish() runs only on success, so after a failed attempt the entries stay on
                // screen for correction.
                AlterPasswordActivity.this.finish();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                AlterPasswordActivity.this.showToast(message);
            }
        };

        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity(),false);
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);

        String txtoldpwd = txtOldPassword.getText().toString();
        String txtnewpwd = txtNewPassword.getText().toString();
        String txtnewpwdrepeat = txtNewPasswordRepeat.getText().toString();

        // The user id comes from UserManager, so this screen relies on a logged-in user being
        // present.
        String userid = UserManager.getInstance().getUser().getUserID();

        // The repeated entry goes only into PasswordCheck; the request itself sends just the old
        // and new passwords with the user id.
        PasswordCheck passwordCheck = new PasswordCheck(txtoldpwd,txtnewpwd,txtnewpwdrepeat);

        UserApi userApi = UserApi.changePassword(getActivity(), txtoldpwd, txtnewpwd, userid, simpleHttpResponHandler);
        // The check is attached to the request before start(), which is the last step.
        userApi.setCheckable(passwordCheck);
        userApi.start();

    }

}
