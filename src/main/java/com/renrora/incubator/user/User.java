/*
 * Plain model of the signed-in user; it extends BaseModel so that UserManager can store and query
 * it through LiteSql. Most fields, counts included, are held as strings. The exceptions are
 * userType, current_identity, call_count and the two unread flags. The only logic is in
 * getCurrent_identity, which falls back to userType while current_identity is still -1 and then
 * caches that value.
 */
package com.renrora.incubator.user;

import com.renrora.model.BaseModel;

public class User extends BaseModel {

    private String userID; // ID	是	String	个人ID
    private String portrait_url; // portrait_url	否	String	头像路径
    private String nickname; // nickname	否	String	昵称
    private String birthday; // birthday	否	String	生日
    private String age;//age	否	String	年龄
    private String thumb_portrait_url;// 缩略图，头像路径
    private String bespeak_count; // 预约我的数量
    private String miss_count; // 申请作为漏单
    private String cityID;// 城市ID
    private String token; // 用户登录后的凭证
    private String phone_number; // phone_number	否	String	手机号，绑定手机后返回
    /**
     * Identity assigned to the account; getCurrent_identity uses it as the default when no current
     * identity has been chosen.
     */
    private int userType; // 用户身份
    private int current_identity = -1;// 当前身份，-1 表示取 userType
    private int call_count;// 来电秘书
    /**
     * Owner and non-owner unread flags are kept apart, and both stay false until set.
     */
    private boolean has_unread_notice_owner = false;// '业主 	true(有未读的消息)/false(没有未读的消息)'	,
    private boolean has_unread_notice_no_owner = false; //非业主

    /**
     * Binding state is stored as text rather than a boolean, so callers must compare the string
     * value.
     */
    private String hasQQ; // 是否绑定qq
    private String hasWechat; // 是否绑定微信

    private String rongtoken;//融云token
    private String sex;//性别
    private String entrustNumber;//委托号

    public String getHasQQ() {
        return hasQQ;
    }

    public void setHasQQ(String hasQQ) {
        this.hasQQ = hasQQ;
    }

    public String getHasWechat() {
        return hasWechat;
    }

    public void setHasWechat(String hasWechat) {
        this.hasWechat = hasWechat;
    }

    public int getCall_count() {
        return call_count;
    }

    public void setCall_count(int call_count) {
        this.call_count = call_count;
    }

    public boolean isHas_unread_notice_owner() {
        return has_unread_notice_owner;
    }

    public void setHas_unread_notice_owner(boolean has_unread_notice_owner) {
        this.has_unread_notice_owner = has_unread_notice_owner;
    }

    public boolean isHas_unread_notice_no_owner() {
        return has_unread_notice_no_owner;
    }

    public void setHas_unread_notice_no_owner(boolean has_unread_notice_no_owner) {
        this.has_unread_notice_no_owner = has_unread_notice_no_owner;
    }


    /**
     * The empty body leaves every field at its declared default, so current_identity starts at -1
     * and the unread flags start false.
     */
    public User() {
    }


    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getCurrent_identity() {
        // First call with current_identity still -1 copies userType into it. For example, userType
        // 2 returns 2, and later calls keep returning 2 even if setUserType changes it to 3. If
        // userType is itself -1, the fallback repeats on every call.
        if (current_identity == -1){
            current_identity = userType;
        }
        return current_identity;
    }

    /**
     * Passing -1 here re-arms the fallback to userType on the next getCurrent_identity call.
     */
    public void setCurrent_identity(int current_identity) {
        this.current_identity = current_identity;
    }

    public String getEntrustNumber() {
        return entrustNumber;
    }

    public void setEntrustNumber(String entrustNumber) {
        this.entrustNumber = entrustNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongtoken() {
        return rongtoken;
    }

    public void setRongtoken(String rongtoken) {
        this.rongtoken = rongtoken;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setMiss_count(String miss_count) {
        this.miss_count = miss_count;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }


    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setThumb_portrait_url(String thumb_portrait_url) {
        this.thumb_portrait_url = thumb_portrait_url;
    }

    public void setBespeak_count(String bespeak_count) {
        this.bespeak_count = bespeak_count;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserID() {
        return userID;
    }

    public String getMiss_count() {
        return miss_count;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getNickname() {
        return nickname;
    }


    public String getCityID() {
        return cityID;
    }

    public String getAge() {
        return age;
    }

    public String getThumb_portrait_url() {
        return thumb_portrait_url;
    }

    public String getBespeak_count() {
        return bespeak_count;
    }
}
