/*
 * Groups price reference data for a village: two integer averages plus two lists of
 * month-and-price points, each list with its own nested class. The two nested classes have the
 * same fields and accessors but are distinct types, so one list's entries can't go into the other.
 * Values are stored and returned as set, and the averages are not computed from the lists here.
 */
package com.renrora.incubator.bean;

import java.util.List;

public class VillagePriceReferenceInfo {
	private int listAvgPrice;
	private List<ClinchDealDataEntity> clinchDealData;
	private int cDealAvgPrice;
	private List<ListDataEntity> listData;
	public void setListAvgPrice(int listAvgPrice) {
		this.listAvgPrice = listAvgPrice;
	}
	public void setClinchDealData(List<ClinchDealDataEntity> clinchDealData) {
		this.clinchDealData = clinchDealData;
	}
	public void setCDealAvgPrice(int cDealAvgPrice) {
		this.cDealAvgPrice = cDealAvgPrice;
	}
	public void setListData(List<ListDataEntity> listData) {
		this.listData = listData;
	}
	public int getListAvgPrice() {
		return listAvgPrice;
	}
	public List<ClinchDealDataEntity> getClinchDealData() {
		return clinchDealData;
	}
	public int getCDealAvgPrice() {
		return cDealAvgPrice;
	}
	public List<ListDataEntity> getListData() {
		return listData;
	}
	
	/**
	 * A non-static inner class, so instances need an enclosing VillagePriceReferenceInfo; month is
	 * a plain int with no range check.
	 */
	public class ListDataEntity {
		private int month;
		private int price;
		public void setPrice(int price) {
			this.price = price;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public int getPrice() {
			return price;
		}

		public int getMonth() {
			return month;
		}
	}
	
	public class ClinchDealDataEntity {
		private int month;
		private int price;
		public void setPrice(int price) {
			this.price = price;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public int getPrice() {
			return price;
		}

		public int getMonth() {
			return month;
		}
	}
}
