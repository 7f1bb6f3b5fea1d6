package com.renrora.incubator.entrust.bean;

/**
 * The server's answer for one uploaded image: the uploaded file's own name, the url to show it
 * and the name the server stored it under.
 */
public class HouseImage {
    private String originalFileName;
    private String url;
    private String fakeName;

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFakeName() {
        return fakeName;
    }

    public void setFakeName(String fakeName) {
        this.fakeName = fakeName;
    }
}
