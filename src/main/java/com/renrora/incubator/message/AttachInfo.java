/*
 * Holds the profile of a chat contact who is not a regular user, as returned by the attache-info
 * request. It extends BaseModel and is saved locally with LiteSql, and its aId, aName and
 * thumbnail fields fill the chat SDK's user-info cache.
 */
package com.renrora.incubator.message;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Unique;
import com.renrora.model.BaseModel;

public class AttachInfo extends BaseModel {
    private String portraitUrl;
    private String aName;
    private String phone;
    private String sex;
    private String idCard;
    /**
     * The ORM marks aId as required and unique, so it is the value that identifies a stored
     * record.
     */
    @NotNull
    @Unique
    private String aId;
    private String thumbPortraitUrl;


    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setAName(String aName) {
        this.aName = aName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public void setThumbPortraitUrl(String thumbPortraitUrl) {
        this.thumbPortraitUrl = thumbPortraitUrl;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getAName() {
        return aName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAId() {
        return aId;
    }

    public String getThumbPortraitUrl() {
        return thumbPortraitUrl;
    }
}
