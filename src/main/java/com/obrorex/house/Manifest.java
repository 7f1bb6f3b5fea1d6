/*
 * Exposes the push-message permission name as a compile-time string constant.
 */
package com.obrorex.house;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.obrorex.house.permission.JPUSH_MESSAGE";
    }
}
