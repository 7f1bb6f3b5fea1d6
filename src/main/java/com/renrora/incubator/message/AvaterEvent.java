/*
 * Keeps one process-wide picture address: constructing an instance overwrites the shared static
 * value that getUri returns.
 */
package com.renrora.incubator.message;

public class AvaterEvent {
    static String uri = "http://www.18weixin.com/upload/day_130831/20130831120300817.jpg";

    public AvaterEvent(String uri) {
        AvaterEvent.uri = uri;

    }

    public static String getUri() {
        return uri;
    }
}
