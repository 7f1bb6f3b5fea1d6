/*
 * Holds one system topic as a plain bean: the activity fields also found in ForumActivityItem,
 * plus author and reply data. Every field has its own getter and setter, and toString prints only
 * part of the state.
 */
package com.renrora.incubator.my.model;

public class SystemTopicInfo {

    private String aid;
    private String apicture;
    private String atitle;
    private String acontent;
    private String ashareTitle;
    private String asharePicture;
    private String ashareDesc;
    private String ashareUrl;

    /**
     * The fields from here on describe the topic's author and its replies; their getters and
     * setters appear after the activity fields.
     */
    private String portraitUrl ;
    /**
     * Stored as a long, unlike the string createTime in UserTopicInfo. It stays 0 until set.
     */
    private long createTime ;
    /**
     * An int that stays 0 until set, so a missing count cannot be told apart from a count of zero.
     */
    private int replyCount;
    private String userId;
    private String userName;

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApicture(String apicture) {
        this.apicture = apicture;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public void setAcontent(String acontent) {
        this.acontent = acontent;
    }

    public void setAshareTitle(String ashareTitle) {
        this.ashareTitle = ashareTitle;
    }

    public void setAsharePicture(String asharePicture) {
        this.asharePicture = asharePicture;
    }

    public void setAshareDesc(String ashareDesc) {
        this.ashareDesc = ashareDesc;
    }

    public void setAshareUrl(String ashareUrl) {
        this.ashareUrl = ashareUrl;
    }

    public String getAid() {
        return aid;
    }

    public String getApicture() {
        return apicture;
    }

    public String getAtitle() {
        return atitle;
    }

    public String getAcontent() {
        return acontent;
    }

    public String getAshareTitle() {
        return ashareTitle;
    }

    public String getAsharePicture() {
        return asharePicture;
    }

    public String getAshareDesc() {
        return ashareDesc;
    }

    public String getAshareUrl() {
        return ashareUrl;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Only the eight activity fields are printed; portraitUrl, createTime, replyCount, userId and
     * userName are left out of the text.
     */
    @Override
    public String toString() {
        return "SystemTopicInfo{" +
                "aid='" + aid + '\'' +
                ", apicture='" + apicture + '\'' +
                ", atitle='" + atitle + '\'' +
                ", acontent='" + acontent + '\'' +
                ", ashareTitle='" + ashareTitle + '\'' +
                ", asharePicture='" + asharePicture + '\'' +
                ", ashareDesc='" + ashareDesc + '\'' +
                ", ashareUrl='" + ashareUrl + '\'' +
                '}';
    }
}
