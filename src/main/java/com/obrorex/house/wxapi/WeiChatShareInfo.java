/*
 * Wraps a single boolean result flag, set at construction and changeable later through setIsOk.
 */
package com.obrorex.house.wxapi;

/**
 * 微信分享信息
 */
public class WeiChatShareInfo {
    boolean isOk;

    public WeiChatShareInfo(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }
}
