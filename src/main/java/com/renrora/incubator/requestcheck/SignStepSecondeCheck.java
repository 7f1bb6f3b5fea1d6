/*
 * Checks the owner-side form map of the second signing step in a fixed order, returning the first
 * failing field's tip or null.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

import com.litesuits.common.assist.Check;

import java.util.HashMap;

/**
 * 签约第二步参数检查
 */
public class SignStepSecondeCheck implements RequestCheckable {

    HashMap<String, String> params;


    public SignStepSecondeCheck(HashMap<String, String> params) {
        this.params = params;
    }


    @Override
    public String getCheckInfo() {
        String info = null;
        if (Check.isNull(params)) {
            info = "请输入页面所需内容！";
        } else if (TextUtils.isEmpty(params.get("ownerName"))) {
            info = "请输入您的姓名！";
        } else if (TextUtils.isEmpty(params.get("ownerIdCard"))) {
            info = "请输入您的身份证号！";
        } else if (params.get("ownerIdCard").length() != 15 && params.get("ownerIdCard").length() != 18) {
            info = "您的身份证号码有误，请重新输入！";
        } else if (TextUtils.isEmpty(params.get("certificate"))) {
            info = "请选择您的房屋证书！";
        } else if (TextUtils.isEmpty(params.get("certificateNo")) && TextUtils.isEmpty(params.get("nameNo"))) {
            info = "请输入您的房屋证明编号！";
        } else if (TextUtils.isEmpty(params.get("address"))) {
            info = "请输入您的房屋地址！";
        }
        return info;
    }
}
