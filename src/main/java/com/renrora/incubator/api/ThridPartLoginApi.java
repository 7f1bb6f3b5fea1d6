/*
 * Sends third-party login and account-binding requests to the user back end for WeChat, QQ and
 * Weibo, and binds a phone number. Each static factory creates a new instance and maps its
 * arguments to form keys. It then posts them to a fixed URL with a TypeReference that matches the
 * handler's result type, and returns the instance. The login calls expect a User back, bindPhone
 * expects a String, and the QQ and WeChat binds expect an Object.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.user.User;

import java.util.HashMap;

/**
 * 后台: 第三方登录、绑定
 */
public class ThridPartLoginApi extends BaseApi {

    /**
     * 模块名
     */
    private static final String MODULE = "user/";
    /**
     * 微信登录
     */
    private static final String LOGIN_BY_WECHAT = "http://203.0.113.1:8080/house/user/loginByWeichat";
    /**
     * QQ  登录
     */
    private static final String LOGIN_BY_QQ = "http://203.0.113.1:8080/house/user/loginByQQ";
    /**
     * 微薄登录
     */
    private static final String LOGIN_BY_SINA = "http://203.0.113.1:8080/house/user/xlWeiboLogin";
    /**
     * 绑定手机
     */
    private static final String BIND_PHONE = "http://203.0.113.1:8080/house/user/bindPhone";
    /**
     * QQ绑定
     */
    private static final String BIND_QQ = "http://203.0.113.1:8080/house/user/bindQQ";
    /**
     * 微信绑定
     */
    private static final String BIND_WECHAT = "http://203.0.113.1:8080/house/user/bindWechat";


    /**
     * Private, so instances come only from the static methods below, each of which issues its
     * request at once.
     */
    private ThridPartLoginApi() {
    }

    /**
     * 微信登录
     * @param token 授权凭证
     * @param httpResponHandler
     * @return
     */
    public static ThridPartLoginApi wechatLogin(Context context,String token, SimpleHttpResponHandler<User>httpResponHandler) {
        ThridPartLoginApi api = new ThridPartLoginApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // The token argument is sent under the key code, the same key bindWechat uses for its code
        // argument.
        params.put("code", token);
        api.post(context, LOGIN_BY_WECHAT, params, httpResponHandler, new TypeReference<User>(){});
        return api;
    }

    /**
     * QQ登录
     * @param accessToken 调用qq sdk获取的accessToken
     * @param openid QQ的openid
     * @param httpResponHandler
     * @return
     */
    public static ThridPartLoginApi qqLogin(Context context,String accessToken, String  openid, SimpleHttpResponHandler<User>httpResponHandler) {
        ThridPartLoginApi api = new ThridPartLoginApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Both values come from the QQ SDK sign-in and are sent under the snake_case keys
        // access_token and openid.
        params.put("access_token", accessToken);
        params.put("openid", openid);
        api.post(context, LOGIN_BY_QQ, params, httpResponHandler, new TypeReference<User>(){});
        return api;
    }

    /**
     * 微薄登录
     * @param accessToken 调用微博sdk获取的accessToken
     * @param nickName　微博昵称
     * @param uid　微博的uid
     * @param avatarImgUrl　头像
     * @param gender　性别
     * @param httpResponHandler
     * @return
     */
    public static ThridPartLoginApi weiboLogin(Context context,String accessToken,String nickName, String uid, String avatarImgUrl,String gender, SimpleHttpResponHandler<User>httpResponHandler) {
        ThridPartLoginApi api = new ThridPartLoginApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Profile fields from the Weibo SDK are sent alongside the token, each under a snake_case
        // key. None is validated here, so null or empty values go into the map unchecked.
        params.put("access_token", accessToken);
        params.put("nick_name", nickName);
        params.put("uid", uid);
        params.put("avatar_img_url", avatarImgUrl);
        params.put("gender", gender);
        api.post(context, LOGIN_BY_SINA, params, httpResponHandler, new TypeReference<User>(){});
        return api;
    }

    /**
     * 绑定手机
     * @param phone
     * @param passcode
     * @param password
     * @param httpResponHandler
     * @return
     */
    public static ThridPartLoginApi bindPhone(Context context,String phone, String  passcode, String password, SimpleHttpResponHandler<String>httpResponHandler) {
        ThridPartLoginApi api = new ThridPartLoginApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // The phone number, verification code and password go out as form fields named
        // phone_number, pass_code and password; the reply is read as a String through
        // TypeReference<String>.
        params.put("phone_number", phone);
        params.put("pass_code", passcode);
        params.put("password", password);
        api.post(context, BIND_PHONE, params, httpResponHandler, new TypeReference<String>(){});
        return api;
    }

    /**
     * QQ绑定
     * @param accesstoken
     * @param openid
     * @param userID
     * @param httpResponHandler
     * @return
     */
    public static ThridPartLoginApi bindQQ(Context context,String accesstoken, String  openid, String userID, SimpleHttpResponHandler<Object>httpResponHandler) {
        ThridPartLoginApi api = new ThridPartLoginApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the same QQ fields as qqLogin plus userID, which names the account to bind to.
        params.put("access_token", accesstoken);
        params.put("openid", openid);
        params.put("userID", userID);
        api.post(context, BIND_QQ, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 微信绑定
     * @param code
     * @param userID
     * @param httpResponHandler
     * @return
     */
    public static ThridPartLoginApi bindWechat(Context context,String code, String  userID, SimpleHttpResponHandler<Object>httpResponHandler) {
        ThridPartLoginApi api = new ThridPartLoginApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the WeChat code plus userID; the reply is typed as Object, as with bindQQ.
        params.put("code", code);
        params.put("userID", userID);
        api.post(context, BIND_WECHAT, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }


}
