// Stand-in for the RongCloud IM kit's resource ids (stubs/): each equals the app's com.obrorex.house.R value of the same name.
package io.rong.imkit;

public final class R {
    public static final class id {
        public static final int btn_cancel = 0x7f0d01da;
    }
}
