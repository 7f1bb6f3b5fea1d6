/*
 * Plain holder for one notice, filled through its setters and read through its getters with no
 * checks or conversion; unset strings stay null and dateTime stays 0.
 */
package com.renrora.incubator.bean;

/**
 * One purchase notice (购房须知): a titled web page with a picture. dateTime is a timestamp in
 * milliseconds.
 */
public class PurchaseNoticeItem {
    private String id;
    private String name;
    private String image;
    private String url;
    private long dateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }
}
