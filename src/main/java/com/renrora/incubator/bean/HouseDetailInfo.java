/*
 * Carries the full detail record for one house: location, layout counts, prices, owner and village
 * fields, image and label lists, appointment data and two nested contact records. Nearly every
 * member is a plain getter or setter, but some getters substitute a value when the stored String
 * is null or empty. Rent, total price and average level read "0"; sequence and appointment date
 * read fixed label text; plate and appointment time read an empty string. Int fields read 0 until
 * set, and the other String, list and nested fields stay null.
 */
package com.renrora.incubator.bean;

import android.text.TextUtils;

import java.util.List;

public class HouseDetailInfo {

    private String villageCover;
    /**
     * ventilated, appliance and spruce are int codes kept exactly as given, with no range check,
     * and they read 0 when never set.
     */
    private int ventilated;
    private String subway;
    private String unitPrice;
    private int villageId;
    private int evaluateCount;
    private String houseName;
    /**
     * isLoan and the other is-prefixed fields (isConVillage, isConHouse, isSign, isSchedule,
     * isFinishSeeHouse) are plain ints, not booleans. The class does not restrict them to 0 or 1,
     * and each reads 0 until its setter runs.
     */
    private int isLoan;
    private String city;
    private String cover;
    private int appliance;
    private int browseCount;
    private String ownerId;
    private String houseId;
    private String ownerVoice;
    private String roomNumber;
    private String area;
    /**
     * Kept as a String; getTotalPrice substitutes "0" when it is null or empty.
     */
    private String totalPrice;
    /**
     * getRent applies the same "0" substitution as getTotalPrice.
     */
    private String rent;
    private int toilet;
    private String unitNumber;
    private int floorNum;
    private int seeHouseCount;
    private String province;
    private int isConVillage;
    private String orientation;
    private String acreage;
    private int isConHouse;
    private int appointmentsType;
    private int spruce;
    private String buildingNo;
    /**
     * This is an int, unlike the String totalFloor in ConcernHouseItem, so values moved between
     * the two classes need conversion.
     */
    private int totalFloor;
    private int source;
    private String ownerName;
    /**
     * The field and its accessors spell the name with a lowercase f
     * (setCurrentfloor/getCurrentfloor). A call to getCurrentFloor with a capital F will not
     * compile against this class.
     */
    private int currentfloor;
    private String purchaseDate;
    private String ownerText;
    private String createTime;
    /**
     * The coordinates are kept as Strings, and nothing here parses or validates them. A caller
     * that needs a number must convert the value and handle a null or malformed one.
     */
    private String lng;
    private String lat;
    private String villageName;
    /**
     * The average rating is held as a String; getAvgLevel returns "0" when it is null or empty.
     */
    private String avgLevel;
    private String subwayLine;
    private int bedroom;
    private String houseTime;
    private int stairsNum;
    private int type;
    private String address;
    /**
     * These fields use the nested TraderCommEntity and LoanCommEntity declared below. Those are
     * different types from the same-named classes in AgentInfo, even though their fields match, so
     * an AgentInfo.TraderCommEntity cannot be assigned here.
     */
    private TraderCommEntity traderComm;
    private LoanCommEntity loanComm;
    /**
     * images and labels stay null until set. Their getters return the stored list itself, not a
     * copy, so any change a caller makes to it is seen by this object.
     */
    private List<ImagesEntity> images;
    private List<String> labels;    //标签
    private int drawingRoom;
    private int attentionCount;
    private int taxesWay;
    private int isSign;

    private int isSchedule;
    /**
     * Only the getter applies a fallback, so the field itself can still hold null.
     */
    private String sequence;

    private int isFinishSeeHouse;//是否完成带看


    private String appointDate;//预约日期
    private String appointTime;//预约时间

    private String plate;//车牌号

    public String getSequence() {
        // TextUtils.isEmpty covers both null and "", so either case yields the label 房源编号, while
        // "A001" comes back unchanged. A caller cannot tell a missing sequence from a stored value
        // equal to that label.
        return TextUtils.isEmpty(sequence) ?"房源编号":sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getPlate() {
        // A null or empty plate reads as "", so the result can be joined into text without a null
        // check.
        return TextUtils.isEmpty(plate) ?"":plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getAppointDate() {
        // An unset or empty date reads as the literal 今天. The getter alone therefore cannot
        // distinguish a missing date from one stored as that same text.
        return TextUtils.isEmpty(appointDate)?"今天":appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getAppointTime() {
        // Only null is replaced, but an empty string is itself "", so for both cases the result
        // matches getPlate's behaviour.
        return appointTime == null? "":appointTime ;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public int getIsFinishSeeHouse() {
        return isFinishSeeHouse;
    }

    public void setIsFinishSeeHouse(int isFinishSeeHouse) {
        this.isFinishSeeHouse = isFinishSeeHouse;
    }

    public String getRent() {
        // setRent(null) and setRent("") both read back as "0". The value is not parsed, so "abc"
        // is returned as "abc".
        return TextUtils.isEmpty(rent) ? "0" : rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public int getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(int isSchedule) {
        this.isSchedule = isSchedule;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getTaxesWay() {
        return taxesWay;
    }

    public void setTaxesWay(int taxesWay) {
        this.taxesWay = taxesWay;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getAppliance() {
        return appliance;
    }

    public void setAppliance(int appliance) {
        this.appliance = appliance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSeeHouseCount(int seeHouseCount) {
        this.seeHouseCount = seeHouseCount;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setDrawingRoom(int drawingRoom) {
        this.drawingRoom = drawingRoom;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public void setAvgLevel(String avgLevel) {
        this.avgLevel = avgLevel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLoanComm(LoanCommEntity loanComm) {
        this.loanComm = loanComm;
    }

    public void setHouseTime(String houseTime) {
        this.houseTime = houseTime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public void setOwnerVoice(String ownerVoice) {
        this.ownerVoice = ownerVoice;
    }

    public void setIsLoan(int isLoan) {
        this.isLoan = isLoan;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setIsConVillage(int isConVillage) {
        this.isConVillage = isConVillage;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setIsConHouse(int isConHouse) {
        this.isConHouse = isConHouse;
    }

    public void setSpruce(int spruce) {
        this.spruce = spruce;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setAppointmentsType(int appointmentsType) {
        this.appointmentsType = appointmentsType;
    }

    public void setSubwayLine(String subwayLine) {
        this.subwayLine = subwayLine;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setOwnerText(String ownerText) {
        this.ownerText = ownerText;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setCurrentfloor(int currentfloor) {
        this.currentfloor = currentfloor;
    }

    public void setImages(List<ImagesEntity> images) {
        this.images = images;
    }

    public void setTraderComm(TraderCommEntity traderComm) {
        this.traderComm = traderComm;
    }

    public void setStairsNum(int stairsNum) {
        this.stairsNum = stairsNum;
    }

    public void setVillageCover(String villageCover) {
        this.villageCover = villageCover;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setVentilated(int ventilated) {
        this.ventilated = ventilated;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getSeeHouseCount() {
        return seeHouseCount;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getDrawingRoom() {
        return drawingRoom;
    }

    /**
     * unitPrice has no fallback, unlike totalPrice, so this returns null if the setter never ran.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public String getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }

    /**
     * Returned raw with no default, so it is null until setAcreage runs.
     */
    public String getAcreage() {
        return acreage;
    }

    public String getAvgLevel() {
        // Returns "0" when avgLevel is null or empty; otherwise it returns the stored text
        // unparsed, so "4.5" stays "4.5".
        return avgLevel != null && !TextUtils.isEmpty(avgLevel) ? avgLevel : "0";
    }

    public String getCity() {
        return city;
    }

    public LoanCommEntity getLoanComm() {
        return loanComm;
    }

    public String getHouseTime() {
        return houseTime;
    }

    public String getCover() {
        return cover;
    }

    public String getSubway() {
        return subway;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getArea() {
        return area;
    }

    public int getToilet() {
        return toilet;
    }

    public String getOwnerVoice() {
        return ownerVoice;
    }

    public int getIsLoan() {
        return isLoan;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public String getProvince() {
        return province;
    }

    public int getIsConVillage() {
        return isConVillage;
    }

    public String getLat() {
        return lat;
    }

    public String getTotalPrice() {
        // Same rule as getRent: null or "" reads as "0", and anything else is returned as stored.
        return TextUtils.isEmpty(totalPrice) ? "0" : totalPrice;
    }

    public String getOrientation() {
        return orientation;
    }

    public int getIsConHouse() {
        return isConHouse;
    }

    public int getSpruce() {
        return spruce;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getAppointmentsType() {
        return appointmentsType;
    }

    public String getSubwayLine() {
        return subwayLine;
    }

    public int getBedroom() {
        return bedroom;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public String getOwnerText() {
        return ownerText;
    }

    public int getVillageId() {
        return villageId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getSource() {
        return source;
    }

    public String getAddress() {
        return address;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public int getCurrentfloor() {
        return currentfloor;
    }

    public List<ImagesEntity> getImages() {
        // Returns the same list reference that setImages stored, or null if it was never set.
        return images;
    }

    public TraderCommEntity getTraderComm() {
        return traderComm;
    }

    public int getStairsNum() {
        return stairsNum;
    }

    public String getVillageCover() {
        return villageCover;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getVentilated() {
        return ventilated;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * Non-static inner class, so code that builds one needs an enclosing HouseDetailInfo instance,
     * as in info.new TraderCommEntity(); traderId reads 0 until it is set.
     */
    public class TraderCommEntity {

        private String portraitUrl;
        private int traderId;
        private String traderName;

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setTraderId(int traderId) {
            this.traderId = traderId;
        }

        public void setTraderName(String traderName) {
            this.traderName = traderName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getTraderId() {
            return traderId;
        }

        public String getTraderName() {
            return traderName;
        }
    }

    /**
     * Same shape as TraderCommEntity, but with loan fields. It is also non-static and is a
     * distinct type from AgentInfo.LoanCommEntity.
     */
    public class LoanCommEntity {

        private String portraitUrl;
        private int loanId;
        private String loanName;

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setLoanName(String loanName) {
            this.loanName = loanName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getLoanId() {
            return loanId;
        }

        public String getLoanName() {
            return loanName;
        }
    }
}
