/*
 * Holds one site as a LiteOrm-persisted record, mapped by the table annotation to a table named
 * SuwaySiteEntity, with an integer id, a name and a coordinate pair.
 */
package com.renrora.incubator.bean;

import com.litesuits.orm.db.annotation.Table;
import com.renrora.model.BaseModel;

@Table("SuwaySiteEntity")
public class SuwaySiteEntity extends BaseModel {
	private int siteID;
	
	/**
	 * The coordinates are stored as text, so no numeric range is checked here and callers must
	 * parse them.
	 */
	private String siteLat;
	
	private String siteLong;
	
	private String siteName;

	public void setSiteID(int siteID) {
		this.siteID = siteID;
	}

	public void setSiteLat(String siteLat) {
		this.siteLat = siteLat;
	}

	public void setSiteLong(String siteLong) {
		this.siteLong = siteLong;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public int getSiteID() {
		return siteID;
	}

	public String getSiteLat() {
		return siteLat;
	}

	public String getSiteLong() {
		return siteLong;
	}

	public String getSiteName() {
		return siteName;
	}
}
