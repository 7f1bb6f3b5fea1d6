/*
 * Carries the details of one village record as a plain bean, with many text fields and two int
 * fields, each with a getter and setter that store and return the value unchanged, plus a nested
 * image type whose list holds the record's picture URLs. Nothing is validated or converted. Every
 * field stays null, or 0 for the int fields, until its setter is called, and callers read values
 * back exactly as they were set.
 */
package com.renrora.incubator.bean;

import java.util.List;

public class VillageDetailInfo {

	/**
	 * Kept as raw text, with no date format parsed or enforced here.
	 */
	private String createTime;
	private String desc;
	/**
	 * The coordinate pair lng and lat is held as strings, so any numeric use needs parsing by the
	 * caller, which must also handle null or malformed text.
	 */
	private String lng;
	/**
	 * An int field, so it reads as 0 rather than null when never set; this class gives its values
	 * no meaning.
	 */
	private int type;
	private String plotRatio;
	private String city;
	private String pripertyCompany;
	private String area;
	private String subway;
	private String buildTime;
	private String province;
	private String lat;
	private String greeningRate;
	private String floorSpace;
	private String developers;
	private String houseTotal;
	private String villageId;
	/**
	 * Numeric-looking values such as this one, houseTotal and propertyFee are stored as text, so
	 * sorting or arithmetic on them needs conversion first.
	 */
	private String avgPrice;
	private String constArea;
	private String address;
	/**
	 * Like type, this is an int that defaults to 0 when unset.
	 */
	private int isCon;
	private List<ImagesEntity> images;
	private String propertyFee;
	private String parkingSpace;
	private String villageName;
    private String plate;
    
    public String getPlate() {
		return plate;
	}
	public void setPlate(String plate) {
		this.plate = plate;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setPlotRatio(String plotRatio) {
		this.plotRatio = plotRatio;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setPripertyCompany(String pripertyCompany) {
		this.pripertyCompany = pripertyCompany;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setSubway(String subway) {
		this.subway = subway;
	}
	public void setBuildTime(String buildTime) {
		this.buildTime = buildTime;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setGreeningRate(String greeningRate) {
		this.greeningRate = greeningRate;
	}
	public void setFloorSpace(String floorSpace) {
		this.floorSpace = floorSpace;
	}
	public void setDevelopers(String developers) {
		this.developers = developers;
	}
	public void setHouseTotal(String houseTotal) {
		this.houseTotal = houseTotal;
	}
	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}
	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}
	public void setConstArea(String constArea) {
		this.constArea = constArea;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setIsCon(int isCon) {
		this.isCon = isCon;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getImages.
	 */
	public void setImages(List<ImagesEntity> images) {
		this.images = images;
	}
	
	public void setPropertyFee(String propertyFee) {
		this.propertyFee = propertyFee;
	}
	public void setParkingSpace(String parkingSpace) {
		this.parkingSpace = parkingSpace;
	}
	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDesc() {
		return desc;
	}
	public String getLng() {
		return lng;
	}
	public int getType() {
		return type;
	}
	public String getPlotRatio() {
		return plotRatio;
	}
	public String getCity() {
		return city;
	}
	public String getPripertyCompany() {
		return pripertyCompany;
	}
	public String getArea() {
		return area;
	}
	public String getSubway() {
		return subway;
	}
	public String getBuildTime() {
		return buildTime;
	}
	public String getProvince() {
		return province;
	}
	public String getLat() {
		return lat;
	}
	public String getGreeningRate() {
		return greeningRate;
	}
	public String getFloorSpace() {
		return floorSpace;
	}
	public String getDevelopers() {
		return developers;
	}
	public String getHouseTotal() {
		return houseTotal;
	}
	public String getVillageId() {
		return villageId;
	}
	public String getAvgPrice() {
		return avgPrice;
	}
	public String getConstArea() {
		return constArea;
	}
	public String getAddress() {
		return address;
	}
	public int getIsCon() {
		return isCon;
	}
	/**
	 * Returns the stored list directly, or null if setImages was never called, so callers should
	 * check before iterating.
	 */
	public List<ImagesEntity> getImages() {
		return images;
	}
	
	public String getPropertyFee() {
		return propertyFee;
	}
	public String getParkingSpace() {
		return parkingSpace;
	}
	public String getVillageName() {
		return villageName;
	}
	/**
	 * A non-static inner class, so each instance is tied to an enclosing VillageDetailInfo and
	 * must be created through one; it holds a single url string.
	 */
	public class ImagesEntity {
		private String url;

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}
}
