package com.renrora.incubator.bean;

/**
 * One house image. name is the room tag ("1" master bedroom ... "5" living room) or a caption;
 * url is what is shown; originalUrl is the stored path (a local file path until uploaded, then
 * the server's name). isLocal marks an image picked on the device and not yet uploaded.
 */
public class ImagesEntity {
    private String url;
    private String name;
    private String originalUrl;
    private boolean isLocal;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }
}
