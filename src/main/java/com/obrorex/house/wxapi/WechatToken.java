package com.obrorex.house.wxapi;

/**
 * 微信授权结果: the code WeChat gives back for a sign-in request, posted on EventBus to the
 * screen that asked (ThirdPartLoginFragment, ThirdPartBindFragment), which sends it to the server.
 */
public class WechatToken {
    String token;

    public WechatToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
