package com.renrora.incubator.entrust.bean;

import java.util.HashMap;

/**
 * What a step fragment tells its host activity: which step it is (index) and its data.
 */
public class InteractionInfo {
    private int index;
    private HashMap<String, String> data;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }
}
