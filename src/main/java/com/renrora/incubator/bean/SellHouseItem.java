/*
 * Holds one house listing: layout counts, area, floors, prices, cover, labels, coordinates, browse
 * count and appointment type. Most getters return their field as stored, but the getters for rent,
 * totalFloor, currentfloor and totalPrice return "0" when the field is null or empty, so those
 * four never read null. Floors and coordinates are Strings here, unlike the int floors in
 * HouseScheduleItem.
 */
package com.renrora.incubator.bean;

import android.text.TextUtils;

import java.util.List;

public class SellHouseItem {
    private String rent;
    private String createTime;
    private int drawingRoom;
    /**
     * labels is stored and returned as the same List reference, so changes made through
     * getLabels() show up in this item.
     */
    private List<String> labels;
    private int appointmentsType;
    /**
     * lng and lat are Strings, so they must be parsed before use as numbers; an unset value stays
     * null.
     */
    private String lng;
    private String acreage;
    private int bedroom;
    private String cover;
    private int toilet;
    private int browse;
    private String totalFloor; //楼的总层数
    private String currentfloor; //现在的楼层
    private String houseId;
    private String lat;
    private String villageName;
    private String totalPrice;

    /**
     * TextUtils.isEmpty treats null and "" alike, so after setRent(null) or setRent("") this
     * returns "0", while "1500" is returned as "1500".
     */
    public String getRent() {
        return TextUtils.isEmpty(rent) ? "0" : rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawingRoom(int drawingRoom) {
        this.drawingRoom = drawingRoom;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setAppointmentsType(int appointmentsType) {
        this.appointmentsType = appointmentsType;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public void setCurrentfloor(String currentfloor) {
        this.currentfloor = currentfloor;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    public int getDrawingRoom() {
        return drawingRoom;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getAppointmentsType() {
        return appointmentsType;
    }

    public String getLng() {
        return lng;
    }

    public String getAcreage() {
        return acreage;
    }

    public int getBedroom() {
        return bedroom;
    }

    public String getCover() {
        return cover;
    }

    public int getToilet() {
        return toilet;
    }

    public int getBrowse() {
        return browse;
    }

    /**
     * Same fallback as getRent: with no floor data, getCurrentfloor and getTotalFloor both read
     * "0", giving floor 0 of 0.
     */
    public String getTotalFloor() {
        return TextUtils.isEmpty(totalFloor) ? "0" : totalFloor;
    }

    public String getCurrentfloor() {
        return TextUtils.isEmpty(currentfloor) ? "0" : currentfloor;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getLat() {
        return lat;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * totalPrice gets the "0" fallback too, but a whitespace-only value such as " " is not empty
     * and passes through unchanged.
     */
    public String getTotalPrice() {
        return TextUtils.isEmpty(totalPrice) ? "0" : totalPrice;
    }
}
