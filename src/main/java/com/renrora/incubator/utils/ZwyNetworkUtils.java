package com.renrora.incubator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renrora.incubator.App;

/**
 * 网络状态
 */
public class ZwyNetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * The current connection: NETWORK_NONE when no network is connected, NETWORK_WIFI for wifi,
     * NETWORK_MOBILE for any other connected type.
     */
    public static int getNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int state = NETWORK_NONE;
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            state = info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
        }
        return state;
    }
}
