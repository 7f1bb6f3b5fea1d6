/*
 * Holds one house purchase order: the buyer, the house and the order status, a trade specialist
 * and a loan specialist each with id, name and portrait, the deposit and loan amounts, a loan
 * flag, and re-signing data. All members are direct getters and setters with no cross-checks. For
 * example, loanMoney and the loan specialist fields are stored whatever value isLoan holds.
 */
package com.renrora.incubator.bean;

/**
 * 个人中心 -- 购房订单
 */
public class SignDetailBuyInfo {

    /**
     * An int, so the have or have-not meaning is carried by number values that callers choose;
     * nothing here limits them.
     */
    private int hasReissue; // 是否有再签约状态 有/没有
    private String rejtText; // 再签约理由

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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setTraderCman(String traderCman) {
        this.traderCman = traderCman;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLoanCman(String loanCman) {
        this.loanCman = loanCman;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    /**
     * Takes an int, so any fractional amount must be rounded by the caller before it is stored.
     */
    public void setSignMoney(int signMoney) {
        this.signMoney = signMoney;
    }

    public void setLoanMoney(int loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setTraderPortUrl(String traderPortUrl) {
        this.traderPortUrl = traderPortUrl;
    }

    public void setIsLoan(int isLoan) {
        this.isLoan = isLoan;
    }

    public void setLoanPortUrl(String loanPortUrl) {
        this.loanPortUrl = loanPortUrl;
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

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSignId() {
        return signId;
    }

    public String getTraderCman() {
        return traderCman;
    }

    public int getStatus() {
        return status;
    }

    public String getLoanCman() {
        return loanCman;
    }

    public String getTraderName() {
        return traderName;
    }

    public int getSignMoney() {
        return signMoney;
    }

    public int getLoanMoney() {
        return loanMoney;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getTraderPortUrl() {
        return traderPortUrl;
    }

    public int getIsLoan() {
        return isLoan;
    }

    public String getLoanPortUrl() {
        return loanPortUrl;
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

    public String getLoanName() {
        return loanName;
    }

    private String signId;//订单编号
    /**
     * createTime and apptTime are Strings, so ordering orders by time needs parsing; comparing
     * them as text works only if every value uses the same fixed-width format.
     */
    private String createTime; //创建该订单的时间
    private int status;//订单状态
    private String portraitUrl;//购房者头像
    private String apptTime;//预约时间
    private String userId;//购房者userId
    private String userName;//购房者名字
    private String houseId;//房子ID
    /**
     * The three trader fields are set independently, so a name can be present without an id or a
     * portrait.
     */
    private String traderCman; //交易专员
    private String traderName; //交易专员名
    private String traderPortUrl; //交易专员头像

    /**
     * signMoney and loanMoney are ints, so amounts are whole units, and adding them overflows past
     * Integer.MAX_VALUE (2147483647).
     */
    private int signMoney; //签约金（定金）
    private int loanMoney; //贷款金额
    /**
     * An int rather than a boolean; nothing here ties it to loanMoney or to the loan specialist
     * fields.
     */
    private int isLoan; //是否贷款

    private String loanCman; //贷款专员
    private String loanPortUrl; //贷款专员头像
    private String loanName; //贷款专员名
}
