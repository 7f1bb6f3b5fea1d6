/*
 * Collects one rental agreement's data for a house: tenant and agent names and ID cards, rent and
 * payment mode, lease length, population and occupancy limit, certificate and registration
 * numbers, dates, status, and an agreement view URL. hasReissue is an int and rejtText is free
 * text, and both are stored as given. Every member is a direct getter or setter over one field,
 * with no validation or conversion, so each value keeps the type its field declares.
 */
package com.renrora.incubator.bean;

/**
 * 租房接口返回的单个房子的信息
 */
public class RentingFirstInfo {

    private String agreementViewUrl; //合同查看网址
    /**
     * An int, not a boolean, so callers test it against numbers; nothing here limits its range.
     */
    private int hasReissue; //是否有再签约状态
    private String rejtText; //理由

    public String getAgreementViewUrl() {
        return agreementViewUrl;
    }

    public void setAgreementViewUrl(String agreementViewUrl) {
        this.agreementViewUrl = agreementViewUrl;
    }

    public int getHasReissue() {
        return hasReissue;
    }

    public void setHasReissue(int hasReissue) {
        this.hasReissue = hasReissue;
    }

    public String getRejtText() {
        return rejtText;
    }

    public void setRejtText(String rejtText) {
        this.rejtText = rejtText;
    }

    private String ownerIdCard; //代理人身份证
    /**
     * rent is a String here, unlike the int rent in HouseScheduleItem, so it must be parsed before
     * any arithmetic.
     */
    private String rent;  //租金
    /**
     * pay is an int code while payPiper is a String; the two are set and read separately, and
     * nothing keeps them consistent.
     */
    private int pay; //支付方式
    private String payPiper;
    /**
     * certificateNo and nameNo are Strings, so their text is kept exactly as it was set.
     */
    private String certificateNo; //租房凭证号；
    private String nameNo; //租赁登记证明号；
    /**
     * certificate is an int and is independent of certificateNo; setting one leaves the other
     * unchanged.
     */
    private int certificate;  //租房凭证
    private String houseId; //房子ID
    private int population; //人口
    private String address; // 地址
    private String ownerName; //代理人姓名
    private String tenantName; //租客姓名
    private String rentalDate;// 租房日期
    /**
     * yearCount and monthCount are separate ints, and no member combines them. A caller needing a
     * total must compute it, for example yearCount 1 and monthCount 6 give 1 * 12 + 6 = 18 months
     * if monthCount holds the remaining months.
     */
    private int yearCount; //租赁年限
    private int monthCount; //租赁月数
    private String tenantIdCard; //租客身份证
    private String userId; //租客UserID
    private String userName; //租客UserName
    /**
     * population and maxOccup are both ints with no check between them, so a stored population can
     * exceed maxOccup.
     */
    private int maxOccup; //最多人数
    private String portraitUrl; //租客头像
    private String createTime; //创建时间
    /**
     * firstRentDate and rentalDate are separate Strings, and nothing here links or orders them.
     */
    private String firstRentDate;
    private int status; //状态
    private int detain;
    private String signId; //租房合同号
    /**
     * rentalPurp is free text, stored and returned as given.
     */
    private String rentalPurp; //租房目的

    public void setDetain(int detain) {
        this.detain = detain;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setRentalPurp(String rentalPurp) {
        this.rentalPurp = rentalPurp;
    }

    public void setNameNo(String nameNo) {
        this.nameNo = nameNo;
    }

    public void setFirstRentDate(String firstRentDate) {
        this.firstRentDate = firstRentDate;
    }

    public void setCertificate(int certificate) {
        this.certificate = certificate;
    }

    public void setYearCount(int yearCount) {
        this.yearCount = yearCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public void setRentalDate(String rentalDate) {
        this.rentalDate = rentalDate;
    }

    public void setPopulation(int population) {
        this.population = population;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPayPiper(String payPiper) {
        this.payPiper = payPiper;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMaxOccup(int maxOccup) {
        this.maxOccup = maxOccup;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTenantIdCard(String tenantIdCard) {
        this.tenantIdCard = tenantIdCard;
    }

    public void setOwnerIdCard(String ownerIdCard) {
        this.ownerIdCard = ownerIdCard;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getDetain() {
        return detain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSignId() {
        return signId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getRentalPurp() {
        return rentalPurp;
    }

    public String getNameNo() {
        return nameNo;
    }

    public String getFirstRentDate() {
        return firstRentDate;
    }

    public int getCertificate() {
        return certificate;
    }

    public int getYearCount() {
        return yearCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRent() {
        return rent;
    }

    public int getPay() {
        return pay;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public String getRentalDate() {
        return rentalDate;
    }

    public int getPopulation() {
        return population;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPayPiper() {
        return payPiper;
    }

    public int getStatus() {
        return status;
    }

    public int getMaxOccup() {
        return maxOccup;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getTenantIdCard() {
        return tenantIdCard;
    }

    public String getOwnerIdCard() {
        return ownerIdCard;
    }

    public String getHouseId() {
        return houseId;
    }
}
