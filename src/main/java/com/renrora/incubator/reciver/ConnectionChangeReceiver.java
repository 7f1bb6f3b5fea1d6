/*
 * Broadcast receiver that, on every broadcast it gets, calls ZwyNetworkUtils.getNetworkState() to
 * re-query the network; it reads nothing from the intent and keeps no result.
 */
package com.renrora.incubator.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renrora.incubator.utils.ZwyNetworkUtils;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    public static final String ERR_TAG = "ConnectionChangeReceiver.java";

    ConnectivityManager connectivityManager;


    /*
    * 主要功能：网络状态发生改变时,该类接收系统回调通知,进行相应的操作
    * **/
    @Override
    public void onReceive(Context context, Intent intent) {
        ZwyNetworkUtils.getNetworkState();
    }
}
