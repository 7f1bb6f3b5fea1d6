/*
 * Holds one subway site entry: an integer id, a name, a count, and latitude and longitude as
 * Strings; each member reads or writes a single field.
 */
package com.renrora.incubator.bean;

public class SubwayHouseDataItem {

    private int siteCount;
    private int siteID;
    /**
     * The coordinates are Strings, so they must be parsed before any distance or map math, and
     * they stay null until set.
     */
    private String siteLat;
    private String siteLong;
    private String siteName;

    public void setSiteID(int siteID) {
        this.siteID = siteID;
    }

    public void setSiteCount(int siteCount) {
        this.siteCount = siteCount;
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

    public int getSiteCount() {
        return siteCount;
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
