/*
 * Holds one Boolean show flag, set in the constructor and read through getShow.
 */
package com.renrora.incubator.base;

public class ShadowEvent {
    Boolean show;

    public ShadowEvent(Boolean show) {
        this.show = show;
    }

    public Boolean getShow() {
        return show;
    }
}
