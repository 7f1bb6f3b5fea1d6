/*
 * Validates one email address, returning a tip when it is empty or malformed and null when it is
 * acceptable.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

/**
 * 邮箱格式校验
 */
public class EmailCheck implements RequestCheckable {

    String email;

    public EmailCheck(String email) {
        this.email = email;
    }

    /*邮箱校验*/
    protected String email(String email) {

        String tips = null;
        if (TextUtils.isEmpty(email)) {
            tips = "请输入您的邮箱！";
        } else {

            String regEx = "[\\w.]{2,15}[@][a-z0-9]{2,}([.][a-z0-9]+)*[.]\\p{Lower}{2,}";
            if (!email.matches(regEx)) {
                tips = "邮箱名不合法";
            } else {
                tips = null;
            }

        }

        return tips;
    }

    @Override
    public String getCheckInfo() {
        return email(email);
    }
}
