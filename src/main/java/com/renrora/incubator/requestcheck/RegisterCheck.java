/*
 * Validates the registration form: the inherited phone(phone) check comes first, then the code,
 * the password length and the repeat, returning the first failure message or null. PASSWORD_MIN
 * and PASSWORD_MAX are shared with PasswordCheck.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

/**
 * 注册（及忘记密码、绑定手机）参数检测：手机号、验证码、密码、重复密码
 */
public class RegisterCheck extends PhoneCheck {

    public static final int PASSWORD_MIN = 6;
    public static final int PASSWORD_MAX = 16;

    String code;
    String password;
    String repeatPassword;

    public RegisterCheck(String phone, String code, String password, String repeatPassword) {
        super(phone);
        this.code = code;
        this.password = password;
        this.repeatPassword = repeatPassword;
    }

    /**
     * Checks in order phone, code, password, repeat; returns the first tip or null.
     */
    @Override
    public String getCheckInfo() {
        String info = phone(phone);
        // A phone problem returns at once, so the other fields are not looked at.
        if (info != null) {
            return info;
        }
        if (TextUtils.isEmpty(code)) {
            info = "请输入验证码！";
        } else if (TextUtils.isEmpty(password)) {
            info = "请输入您的密码！";
        } else if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            // A 5-character password fails here, for example; the repeat is compared only after
            // the length passes.
            info = "密码长度应为6-16位！";
        } else if (TextUtils.isEmpty(repeatPassword)) {
            info = "请再次输入密码！";
        } else if (!password.equals(repeatPassword)) {
            info = "两次输入的密码不一致！";
        }
        return info;
    }
}
