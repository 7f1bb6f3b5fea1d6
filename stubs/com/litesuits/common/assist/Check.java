// Stand-in for litesuits-common's Check (stubs/): null and emptiness tests.
package com.litesuits.common.assist;

import java.util.Collection;

public class Check {

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
