/*
 * Carries one house entry as flat fields with getters and setters. A few getters replace missing
 * values: rent and total price fall back to "0", and current floor passes through
 * ObjectUtils.nullStrToEmpty. The other getters return the stored value unchanged.
 */
package com.renrora.incubator.bean;

import android.text.TextUtils;

import com.litesuits.common.utils.ObjectUtils;

public class ConcernHouseItem {

    private String concernId;
    private String houseId;
    private String rent;
    private String acreage;
    private String status;
    private String userId;
    /**
     * The room and view counts (browse, toilet, bedroom, drawingRoom) are ints and read 0 when
     * never set. Every String field stays null until it is set.
     */
    private int browse;
    private String villageName;
    private int toilet;
    private int bedroom;
    private int drawingRoom;
    private String houseCover;
    private String currentFloor;
    private String sequence;
    private String totalPrice; // 总价
    /**
     * Plain boolean, false until setIschecked(true). Its getter is named getIschecked rather than
     * the usual isX form, so callers must use that exact name.
     */
    private boolean ischecked;  // check
    /**
     * Returned raw with no default, so getTotalFloor can give null, unlike the defaulted getters.
     */
    private String totalFloor;

    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getTotalPrice() {
        // TextUtils.isEmpty is true for both null and a zero-length string. So setTotalPrice(null)
        // and setTotalPrice("") both read back as "0", while "120" comes back as "120".
        return TextUtils.isEmpty(totalPrice) ? "0" : totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCurrentFloor() {
        return ObjectUtils.nullStrToEmpty(currentFloor);
    }

    public void setCurrentFloor(String currentFloor) {
        this.currentFloor = currentFloor;
    }

    public void setConcernId(String concernId) {
        this.concernId = concernId;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDrawingRoom(int drawingRoom) {
        this.drawingRoom = drawingRoom;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setHouseCover(String houseCover) {
        this.houseCover = houseCover;
    }

    public String getConcernId() {
        return concernId;
    }

    public int getToilet() {
        return toilet;
    }

    public String getStatus() {
        return status;
    }

    public int getBrowse() {
        return browse;
    }

    public String getUserId() {
        return userId;
    }

    public int getDrawingRoom() {
        return drawingRoom;
    }

    public String getRent() {
        // Same fallback as getTotalPrice, so the result is never null or empty. The value is not
        // parsed, so a non-numeric string such as "abc" passes through unchanged.
        return TextUtils.isEmpty(rent) ? "0" : rent;
    }

    public String getAcreage() {
        // No fallback here, so acreage is null until setAcreage runs.
        return acreage;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getBedroom() {
        return bedroom;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getHouseCover() {
        return houseCover;
    }
}
