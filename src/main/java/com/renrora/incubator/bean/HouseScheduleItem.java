/*
 * Holds one scheduled house appointment as plain fields: the house's cover, estate name, layout
 * counts, floors, area, rent or total price, the appointment's time, type and status, and a
 * signing id and type. Every field is read and written through its own getter and setter with no
 * checks, so any value, including null or a negative number, is stored exactly as given. Two
 * booleans, ischecked and isshow, start false, and only callers change them.
 */
package com.renrora.incubator.bean;

public class HouseScheduleItem {
    private String sequence;//流程编号
    private String houseCover; //封面照片．
    /**
     * apptTime is a long while createTime is a String, so the two times need different handling
     * when they are compared or formatted together.
     */
    private long apptTime; //预约时间
    private String villageName; //楼盘名
    private int scheduleType; //预约类型
    private int status; //预约状态
    private int drawingRoom; //厅
    private int currentFloor; //现在的楼层
    private int issueType; //出售出租
    /**
     * acreage and totalPrice are Strings while rent is an int, so rent can be used in arithmetic
     * directly but the other two must be parsed first.
     */
    private String acreage; //面积
    private int bedroom; //卧室
    private String houseId; //房子的ID
    private int rent; //租金
    private int toilet;  //卫生间
    private int totalFloor; //楼的总层数
    private String totalPrice; //总价
    private String createTime;
    private String scheduleId;
    /**
     * Starts false on construction, so a new item reads unchecked until setIschecked(true) is
     * called.
     */
    private boolean ischecked = false;
    /**
     * Also starts false, so a new item reads not shown until setIsshow(true) is called.
     */
    private boolean isshow=false;
    /**
     * Stored apart from apptTime; no member here keeps the two times in step.
     */
    private long upApptTime;

    public int getIssueType() {
        return issueType;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    /**
     * Under JavaBeans naming, isshow() maps to a property called show rather than isshow, so tools
     * that pair accessors by name will not match it with setIsshow.
     */
    public boolean isshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    //签约状态
    private int signType;
    /**
     * signId and signType have their own getters and setters, and no member links them to
     * scheduleId or status.
     */
    private String signId;

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
    public boolean getIschecked() {
        return ischecked;
    }

    /**
     * The parameter named isdelete is written into ischecked, so this is the same flag that
     * getIschecked reads; no separate delete state exists.
     */
    public void setIschecked(boolean isdelete) {
        this.ischecked = isdelete;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUpApptTime(long upApptTime) {
        this.upApptTime = upApptTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDrawingRoom(int drawingRoom) {
        this.drawingRoom = drawingRoom;
    }

    public void setCurrentFloor(int currentFloor) {
        this.currentFloor = currentFloor;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public void setHouseCover(String houseCover) {
        this.houseCover = houseCover;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public void setApptTime(long apptTime) {
        this.apptTime = apptTime;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public long getUpApptTime() {
        return upApptTime;
    }

    public int getStatus() {
        return status;
    }

    public int getDrawingRoom() {
        return drawingRoom;
    }

    public int getCurrentFloor() {
        return currentFloor;
    }

    public String getAcreage() {
        return acreage;
    }

    public int getBedroom() {
        return bedroom;
    }

    public String getHouseCover() {
        return houseCover;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public int getToilet() {
        return toilet;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public long getApptTime() {
        return apptTime;
    }

    public int getRent() {
        return rent;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
