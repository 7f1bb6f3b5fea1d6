/*
 * Holds one entrust record: prices, area, room counts, floors, village, owner, status and a list
 * of the owner's free time slots. Every accessor reads or writes its field directly, with no
 * validation, copying or conversion, so values stay exactly as the caller or parser supplied them.
 * Status can be compared against the HOUSE_SATTUS_ constants, though nothing here restricts status
 * to them. Free slots are kept as nested OtherTimeEntity objects in otherTime.
 */
package com.renrora.incubator.entrust.bean;

import java.util.List;

/**
 * 委托信息
 */
public class EntrustItem {

    /**
     * 审核中
     */
    public static final int HOUSE_SATTUS_CHECKING = 1;
    /**
     * 审核失败
     */
    public static final int HOUSE_SATTUS_CHECK_FAIL = 2;
    /**
     * 委托结束
     */
    public static final int HOUSE_SATTUS_END = 3;
    /**
     * 销售(上架)
     */
    public static final int HOUSE_SATTUS_SELLING = 4;
    public static final int HOUSE_SATTUS_5 = 5;
    public static final int HOUSE_SATTUS_6 = 6;
    public static final int HOUSE_SATTUS_7 = 7;
    public static final int HOUSE_SATTUS_8 = 8;

    /**
     * Public flag with no accessor, so callers set and read it directly; it starts false and is
     * independent of status in this class.
     */
    public boolean isDelete;

    private String cover;//cover	封面图片链接
    /**
     * Money and area fields are whole ints, so fractional amounts cannot be stored; this class
     * fixes no unit for them.
     */
    private int rent;//rent	租金
    private boolean isshow;//isshow	是否推荐到微信端
    private String sequence;//sequence	委托序号
    private int dynamicStatus;//dynamicStatus	跟楼动态
    private int apptTime;//apptTime	能否预约上门
    /**
     * workday and weekend are free strings stored as given, with no format enforced here.
     */
    private String workday;
    private String weekend;
    private String houseId;//houseId	房源id
    /**
     * Only the HOUSE_SATTUS_ constants above give names to status values; any int is accepted by
     * setStatus.
     */
    private int status;//status	委托状态
    private int issueType;//issueType	0 委托屋宇局挂盘还是 1 实勘房源
    private int drawingRoom;//drawingRoom厅
    private int appointmentsType;//appointmentsType
    private int unitPrice;//unitPrice	单价
    private int type; //type	产权类型
    private int acreage;//acreage	建筑面积
    private int bedroom;//bedroom 卧
    private String createUser;//createUser	人才ID或者是CJY
    /**
     * villageId and villageName are set independently; neither is looked up or checked against the
     * other.
     */
    private int villageId;//villageId
    private int toilet;//toilet	卫
    private int source;//source	信息来源
    private int totalFloor;//totalFloor	全部楼层
    private int currentfloor;//currentfloor, 当前楼层
    private String villageName;//villageName, 楼盘名
    /**
     * Stored, not derived: nothing here computes totalPrice from unitPrice and acreage, so the
     * three may disagree.
     */
    private int totalPrice;//totalPrice	总价
    private long createTime;//createTime	上架日期时间戳

    /**
     * Null until setOtherTime is called. getOtherTime hands back the same list reference that was
     * set, so changes a caller makes to that list are seen through this record.
     */
    private List<OtherTimeEntity> otherTime;//otherTime	空闲时间


    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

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

    public int getDynamicStatus() {
        return dynamicStatus;
    }

    public void setDynamicStatus(int dynamicStatus) {
        this.dynamicStatus = dynamicStatus;
    }

    public int getApptTime() {
        return apptTime;
    }

    public void setApptTime(int apptTime) {
        this.apptTime = apptTime;
    }

    public String getWorkday() {
        return workday;
    }

    public void setWorkday(String workday) {
        this.workday = workday;
    }

    public String getWeekend() {
        return weekend;
    }

    public void setWeekend(String weekend) {
        this.weekend = weekend;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    public void setDrawingRoom(int drawingRoom) {
        this.drawingRoom = drawingRoom;
    }

    public void setAppointmentsType(int appointmentsType) {
        this.appointmentsType = appointmentsType;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAcreage(int acreage) {
        this.acreage = acreage;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public void setCurrentfloor(int currentfloor) {
        this.currentfloor = currentfloor;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOtherTime(List<OtherTimeEntity> otherTime) {
        this.otherTime = otherTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getStatus() {
        return status;
    }

    public int getIssueType() {
        return issueType;
    }

    public int getDrawingRoom() {
        return drawingRoom;
    }

    public int getAppointmentsType() {
        return appointmentsType;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getType() {
        return type;
    }

    public int getAcreage() {
        return acreage;
    }

    public int getBedroom() {
        return bedroom;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getVillageId() {
        return villageId;
    }

    public int getToilet() {
        return toilet;
    }

    public int getSource() {
        return source;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public int getCurrentfloor() {
        return currentfloor;
    }

    public String getVillageName() {
        return villageName;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<OtherTimeEntity> getOtherTime() {
        return otherTime;
    }


    /**
     * One free time slot of the owner: a date string, start and end times, and the owner and house
     * ids it belongs to. All values are plain strings kept as given.
     */
    public static class OtherTimeEntity {
        private String startTime;//startTime	开始时间
        private String userId;//userId	户主信息表Id
        /**
         * No accessor splits this string; callers that need single dates must split it on the
         * separator themselves.
         */
        private String data;//data , 空闲日期，多个时用“ ； ”分割
        private String endTime;//endTime	结束时间
        /**
         * Repeats a house id alongside the enclosing record's houseId; nothing here keeps the two
         * in sync.
         */
        private String houseId;//houseId	房源Id

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getData() {
            return data;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHouseId() {
            return houseId;
        }
    }

}
