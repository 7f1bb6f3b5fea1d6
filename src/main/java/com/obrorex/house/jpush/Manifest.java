/*
 * Gives the push package its own copy of the push-message permission constant, so it can be used
 * there without importing the app package.
 */
package com.obrorex.house.jpush;

public final class Manifest {
    public static final class permission {
        /**
         * Same permission string as com.obrorex.house.Manifest.
         */
        public static final String JPUSH_MESSAGE="com.obrorex.house.permission.JPUSH_MESSAGE";
    }
}
