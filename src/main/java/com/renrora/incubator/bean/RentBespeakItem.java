/*
 * Holds one rental viewing appointment: the user who booked it (userId, userName, portraitUrl,
 * phone), the house and schedule ids, the type and status, and the creation and appointment times.
 * isUpTime and lastUpTime record whether the viewing time may be changed and when it last was.
 * Every time here is a long, while the similar RentSigningItem keeps its times as Strings. A
 * checked flag starts false and is changed only by callers.
 */
package com.renrora.incubator.bean;

public class RentBespeakItem {
    private String phone;
    /**
     * An int rather than a boolean, so callers compare it to a number; nothing here limits its
     * values.
     */
    private int isUpTime; //是否可以修改看房时间
    private long lastUpTime; //最后一次改看房日期

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsUpTime() {
        return isUpTime;
    }

    public void setIsUpTime(int isUpTime) {
        this.isUpTime = isUpTime;
    }

    public long getLastUpTime() {
        return lastUpTime;
    }

    public void setLastUpTime(long lastUpTime) {
        this.lastUpTime = lastUpTime;
    }

    /**
     * ischecked() and getIschecked() both return the same field, so either name reads the value
     * set through setIschecked.
     */
    public boolean ischecked() {
        return ischecked;
    }

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Starts false, so a new item reads unchecked until setIschecked(true) is called.
     */
    private boolean ischecked = false;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setApptTime(long apptTime) {
        this.apptTime = apptTime;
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

    public long getCreateTime() {
        return createTime;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getStatus() {
        return status;
    }

    public long getApptTime() {
        return apptTime;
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

    /**
     * createTime and apptTime are longs like lastUpTime, so the three times can be compared with
     * each other without parsing.
     */
    private long createTime; //预约创建时间
    private String portraitUrl; //用户头像
    private int scheduleType;//预约类型
    private String scheduleId;//日程ID
    private int status;//预约状态
    private String userId;//日程创建者
    private String userName;//用户名字
    private String houseId;//房子ID
    private long apptTime;//预约时间
}
