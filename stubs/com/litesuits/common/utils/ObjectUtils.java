// Stand-in for litesuits-common's ObjectUtils (stubs/): null-safe string conversion.
package com.litesuits.common.utils;

public class ObjectUtils {

    /** null gives "", anything else its toString(). */
    public static String nullStrToEmpty(Object o) {
        return o == null ? "" : o.toString();
    }
}
