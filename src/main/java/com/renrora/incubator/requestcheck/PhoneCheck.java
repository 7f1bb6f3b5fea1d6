/*
 * Validates one phone number string, returning a tip when it is empty or not exactly 11 characters
 * long, and null otherwise.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

/**
 * 手机号检测
 */
public class PhoneCheck implements RequestCheckable {

    String phone;

    public PhoneCheck(String phone) {
        this.phone = phone;
    }


    /*手机号校验*/
    protected String phone(String phone) {
        String tips = null;
        if (TextUtils.isEmpty(phone)) {
            tips = "请输入您的手机号！";
        } else if (phone.length() != 11) {
            tips = "请输入正确的手机号！";
        } else {
            tips = null;
        }
        return tips;
    }

    @Override
    public String getCheckInfo() {
        return phone(phone);
    }
}
