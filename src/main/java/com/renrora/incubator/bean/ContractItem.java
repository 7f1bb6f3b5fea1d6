/*
 * Holds one agreement record as plain fields with matching getters and setters and no defaults or
 * checks. The String fields stay null and the int fields status and type read 0 until they are
 * set.
 */
package com.renrora.incubator.bean;

public class ContractItem {

    private String signId;
    private String createTime;
    /**
     * Stored exactly as given, with no range check; it reads 0 when never set.
     */
    private int status;
    private String userId;
    private String agreementId;
    private String owner;
    private String agreementName;
    /**
     * Like status, an unchecked int code that defaults to 0.
     */
    private int type;
    private String houseId;
    /**
     * url and viewUrl are independent fields, and setting one does not fill in the other.
     * getViewUrl therefore returns null unless setViewUrl was called.
     */
    private String url;
    private String viewUrl;

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSignId() {
        return signId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getOwner() {
        return owner;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public int getType() {
        return type;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getUrl() {
        return url;
    }
}
