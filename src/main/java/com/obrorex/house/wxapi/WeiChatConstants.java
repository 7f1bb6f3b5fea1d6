package com.obrorex.house.wxapi;

/**
 * 微信常量
 */
public class WeiChatConstants {
	//app_id
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
