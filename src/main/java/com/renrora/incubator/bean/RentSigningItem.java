/*
 * Holds one rental signing record: the signId, the house, the user who booked it with name and
 * portrait, the tenant's name and ID card, the status, and the creation and appointment times.
 * Times are Strings here, unlike the long values in RentBespeakItem, so sorting or comparing them
 * needs parsing first. A checked flag starts false and is changed only by callers.
 */
package com.renrora.incubator.bean;

public class RentSigningItem {

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Starts false; getIschecked returns it unchanged until setIschecked is called.
     */
    private boolean ischecked = false;

    /**
     * The spelling tenantMame is shared by the field, the getter and the setter, so renaming one
     * means renaming all three and every call to them.
     */
    public void setTenantMame(String tenantMame) {
        this.tenantMame = tenantMame;
    }

    public void setTenantIdCard(String tenantIdCard) {
        this.tenantIdCard = tenantIdCard;
    }

    private String tenantMame; //租客姓名．
    private String tenantIdCard; //租客身份证

    public String getTenantMame() {
        return tenantMame;
    }

    public String getTenantIdCard() {
        return tenantIdCard;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    //租房签约详情
    private String signId;
    private String portraitUrl;//用户头像
    private String createTime;//创建时间
    /**
     * Apart from the boolean flag, status is the only non-String field, so it can be compared
     * numerically while the times cannot.
     */
    private int status;//签约状态
    private String apptTime;//预约时间
    private String userId;//用户ID
    private String userName;//用户名字
    private String houseId;//房子ID

    public String getSignId() {
        return signId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getApptTime() {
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

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setApptTime(String apptTime) {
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

}
