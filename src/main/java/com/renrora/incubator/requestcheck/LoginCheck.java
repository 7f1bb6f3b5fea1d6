package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

/**
 * 登录参数检测：手机号、密码
 */
public class LoginCheck extends PhoneCheck {

    String password;

    public LoginCheck(String phone, String password) {
        super(phone);
        this.password = password;
    }

    /**
     * The phone is checked first; the password only has to be given.
     */
    @Override
    public String getCheckInfo() {
        String info = phone(phone);
        if (info == null && TextUtils.isEmpty(password)) {
            info = "请输入您的密码！";
        }
        return info;
    }
}
