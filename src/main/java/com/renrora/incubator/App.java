package com.renrora.incubator;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.renrora.incubator.reciver.ConnectionChangeReceiver;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * The app's Application (named in the manifest): starts the push and IM kits, and listens to
 * connectivity changes (Android 7+ delivers them only to receivers registered at run time).
 */
public class App extends com.renrora.App {
    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.init(this);
        RongIM.init(this);
        registerReceiver(new ConnectionChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
