package com.renrora.incubator.base;

/**
 * Posted on the EventBus once an image was picked or taken: its file path, and the type the
 * requesting screen gave the picker (so a screen can tell its own picks apart).
 */
public class SelectImagInfo {
    private String imagePath;
    private int type;

    public SelectImagInfo() {
    }

    public SelectImagInfo(String imagePath, int type) {
        this.imagePath = imagePath;
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
