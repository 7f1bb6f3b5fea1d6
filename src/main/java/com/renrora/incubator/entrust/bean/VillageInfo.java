package com.renrora.incubator.entrust.bean;

/**
 * A village (小区) found by the village search. action is not from the server: the search screen
 * sets it to the launching screen's action before posting the pick.
 */
public class VillageInfo {
    private String id;
    private String name;
    private String address;
    private String type;
    private String action;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
