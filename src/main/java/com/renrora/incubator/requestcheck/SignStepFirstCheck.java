/*
 * Checks the tenant-side form map of the first signing step field by field in a fixed order,
 * returning the Chinese tip for the first problem found or null when everything passes. Most
 * fields are only tested for presence, apart from edge spaces in the name and the ID number's
 * length. The rental date must split into at least three dash-separated parts before the remaining
 * lease fields are checked, and the usual population may not exceed the maximum.
 */
package com.renrora.incubator.requestcheck;

import android.text.TextUtils;

import com.litesuits.common.assist.Check;

import java.util.HashMap;

/**
 * 网络请求检测
 */
public class SignStepFirstCheck implements RequestCheckable {

    HashMap<String, String> params;


    public SignStepFirstCheck(HashMap<String, String> params) {
        this.params = params;
    }


    @Override
    public String getCheckInfo() {
        String info = null;
        // The first failure ends the chain, so the user sees one tip at a time.
        if (Check.isNull(params)) {
            info = "请输入页面所需内容！";
        } else if (TextUtils.isEmpty(params.get("tenantName"))) {
            info = "请输入您的姓名！";
        } else if (params.get("tenantName").startsWith(" ") || params.get("tenantName").endsWith(" ")) {
            return info = "姓名首尾不能有空格！";
        } else if (TextUtils.isEmpty(params.get("tenantIdCard"))) {
            info = "请输入您的身份证号！";
        } else if (params.get("tenantIdCard").length() != 15 && params.get("tenantIdCard").length() != 18) {
            info = "您的身份证号码有误，请重新输入！";
        } else if (TextUtils.isEmpty(params.get("rent"))) {
            info = "请输入您的租房金额！";
        } else if (TextUtils.isEmpty(params.get("detain"))) {
            info = "请输入希望房租付款方式！";
        } else if (TextUtils.isEmpty(params.get("pay"))) {
            info = "请输入希望房租付款方式！";
        } else {
            //时间格式验证时间就修改
            String rentalDate[] = params.get("rentalDate") == null ? new String[0] : params.get("rentalDate").split("-");
            // Parts beyond three are allowed; only the first three are checked.
            if (rentalDate.length > 2) {
                if (TextUtils.isEmpty(rentalDate[0])) {
                    info = "请输入您的房屋租赁期年份！";
                } else if (TextUtils.isEmpty(rentalDate[1])) {
                    info = "请输入您的房屋租赁期月份！";
                } else if (TextUtils.isEmpty(rentalDate[2])) {
                    info = "请输入您的房屋租赁期日期！";
                } else if (TextUtils.isEmpty(params.get("yearCount"))) {
                    info = "请输入您的租赁期年数！";
                } else if (TextUtils.isEmpty(params.get("monthCount"))) {
                    info = "请输入您的租赁期月数！";
                } else if (TextUtils.isEmpty(params.get("rentalPurp"))) {
                    info = "请输入您的租赁用途！";
                } else if (TextUtils.isEmpty(params.get("population"))) {
                    info = "请输入您的居住人数！";
                } else if (TextUtils.isEmpty(params.get("maxOccup"))) {
                    info = "请输入您的居住最多人数！";
                } else {
                    // Both values are known non-empty here and are compared as integers.
                    // Population 5 with maxOccup 4 is rejected; 4 with 4 passes. A value that is no
                    // int, such as 1.5 or one too large, gets a tip of its own.
                    if (!TextUtils.isEmpty(params.get("population"))
                            && !TextUtils.isEmpty(params.get("maxOccup"))) {
                        int population, maxOccup;
                        try {
                            population = Integer.parseInt(params.get("population"));
                            maxOccup = Integer.parseInt(params.get("maxOccup"));
                        } catch (NumberFormatException e) {
                            return info = "请输入正确的居住人数！";
                        }
                        if (population > maxOccup) {
                            return info = "居住人数最多时多于平时居住人数！";
                        }
                    }
                    // Checked only after the population comparison, so a population tip wins over
                    // a missing first rent date.
                    if (TextUtils.isEmpty(params.get("firstRentDate"))) {
                        info = "请输入您的第一笔租金交付日期！";
                    }
                }
                return info;
            } else {
                info = "请输入您的完整房屋租赁期信息！";
            }
        }
        return info;
    }
}
