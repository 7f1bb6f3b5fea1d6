package com.renrora.incubator.bean;

/**
 * One area on the house map: its name, position and how many houses it holds. level true draws it
 * as a rectangle marker (a village), false as a circle (a district or plate).
 */
public class HouseMapItem {
    private String id;
    private String name;
    private int count;
    private double lat;
    private double lng;
    private boolean level;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean getLevel() {
        return level;
    }

    public void setLevel(boolean level) {
        this.level = level;
    }
}
