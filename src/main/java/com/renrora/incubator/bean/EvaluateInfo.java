/*
 * Stores one evaluation record: its content, a numeric level, a creation time, and the id, name
 * and portrait URL of both an owner and a user, plus a house id. All of these are plain fields
 * with accessors and no defaults or checks.
 */
package com.renrora.incubator.bean;

public class EvaluateInfo {

    /**
     * The String fields stay null until set, and their getters hand back whatever was stored, null
     * included.
     */
    private String content;
    private String ownerName;
    private String ownerId;
    private String createTime;
    /**
     * An int with no bounds check. It reads 0 if never set, so a level of 0 cannot be told apart
     * from a missing one.
     */
    private int level;
    private String userName;
    private String userId;
    private String userPortraitUrl;
    private String ownerPortraitUrl;
    private String houseId;
    /**
     * Two accessor pairs, geteId/seteId and getEId/setEId, both read and write this same field. A
     * value set through either pair is therefore visible through both.
     */
    private int eId;


    public int geteId() {
        return eId;
    }

    public void seteId(int eId) {
        this.eId = eId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPortraitUrl() {
        return ownerPortraitUrl;
    }

    public void setOwnerPortraitUrl(String ownerPortraitUrl) {
        this.ownerPortraitUrl = ownerPortraitUrl;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserPortraitUrl(String userPortraitUrl) {
        this.userPortraitUrl = userPortraitUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setEId(int eId) {
        this.eId = eId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getContent() {
        return content;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getUserPortraitUrl() {
        return userPortraitUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getEId() {
        return eId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHouseId() {
        return houseId;
    }
}
