/*
 * Holds a user profile returned by the user-info request; it is saved through LiteSql and used to
 * fill the chat SDK's cache and for the phone-call check. Every field except userType is a string.
 * The two count getters return "0" when the stored value is null or empty, so callers can show or
 * parse the result without a null check.
 */
package com.renrora.incubator.message;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Unique;
import com.renrora.model.BaseModel;

public class UserInfo extends BaseModel {

    private String portrait_url;
    private String miss_count;
    private String bespeak_count;
    private String thumb_portrait_url;
    /**
     * The only numeric field, so it reads as 0 when never set.
     */
    private int userType;
    private String nickname;
    private String sex;
    private String birthday;
    /**
     * Read by ConversationActivity.callPhone, where a null or empty value stops the call with a
     * message.
     */
    private String phone_number;
    private String age;
    private String cityID;

    /**
     * userID is required and unique for the ORM; ConversationActivity compares it with the current
     * user's id to decide whether a profile belongs to the peer.
     */
    @NotNull
    @Unique
    private String userID;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setMiss_count(String miss_count) {
        this.miss_count = miss_count;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserID() {
        return userID;
    }

    // Defaults to "0" when unset
    public String getMiss_count() {
        // For example, a stored null or "" yields "0", while "3" is returned unchanged.
        return (miss_count == null || TextUtils.isEmpty(miss_count)) ? "0" : miss_count;
    }

    public String getSex() {
        return sex;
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

    // Defaults to "0" when unset
    public String getBespeak_count() {
        return (bespeak_count == null || TextUtils.isEmpty(bespeak_count)) ? "0" : bespeak_count;
    }

    public int getUserType() {
        return userType;
    }
}
