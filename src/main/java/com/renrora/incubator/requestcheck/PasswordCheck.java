/*
 * Validates the change-password form, returning the message of the first failing check in a fixed
 * order, or null when all checks pass. The length limits are RegisterCheck's PASSWORD_MIN and
 * PASSWORD_MAX.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

/**
 * 修改密码参数检测：旧密码、新密码、重复新密码
 */
public class PasswordCheck implements RequestCheckable {

    String oldPassword;
    String newPassword;
    String repeatPassword;

    public PasswordCheck(String oldPassword, String newPassword, String repeatPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.repeatPassword = repeatPassword;
    }

    @Override
    public String getCheckInfo() {
        String info = null;
        if (TextUtils.isEmpty(oldPassword)) {
            info = "请输入旧密码！";
        } else if (TextUtils.isEmpty(newPassword)) {
            info = "请输入新密码！";
        } else if (newPassword.length() < RegisterCheck.PASSWORD_MIN
                || newPassword.length() > RegisterCheck.PASSWORD_MAX) {
            // Lengths 6 to 16 pass: e.g. 5 or 17 characters fail here, before the repeat is looked
            // at.
            info = "密码长度应为6-16位！";
        } else if (TextUtils.isEmpty(repeatPassword)) {
            info = "请再次输入新密码！";
        } else if (!newPassword.equals(repeatPassword)) {
            info = "两次输入的新密码不一致！";
        } else if (newPassword.equals(oldPassword)) {
            // This is checked last, so a new password equal to the old one is reported only once
            // it has a valid length and is repeated correctly.
            info = "新密码不能与旧密码相同！";
        }
        return info;
    }
}
