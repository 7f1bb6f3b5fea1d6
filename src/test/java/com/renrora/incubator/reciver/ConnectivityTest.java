/*
 * Checks under Robolectric that a ConnectionChangeReceiver is among the receivers for the
 * connectivity-change intent, and that ZwyNetworkUtils.getNetworkState reports Wi-Fi, mobile or
 * none for whatever active network the shadow ConnectivityManager is given. Each step builds a
 * network with network, installs it with connect, then reads the state.
 */
package com.renrora.incubator.reciver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renrora.incubator.utils.ZwyNetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A connectivity broadcast reaches ConnectionChangeReceiver (registered by the app at start), which reads the state. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    private static void connect(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null info leaves no active network, which the last check relies on.
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private static NetworkInfo network(int type, boolean connected) {
        // The detailed state and the plain state always agree, both connected or both
        // disconnected. The subtype 0 and available true never change.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void aConnectivityBroadcastReachesTheReceiverWhichReadsTheState() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        boolean registered = false;
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(change)) {
            registered |= r instanceof ConnectionChangeReceiver;
        }
        assertTrue(registered);

        connect(network(ConnectivityManager.TYPE_WIFI, true));
        app.sendBroadcast(change);
        // The broadcast is delivered on the main looper, so the looper is idled to run it before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZwyNetworkUtils.NETWORK_WIFI, ZwyNetworkUtils.getNetworkState());
        // No broadcast is sent from here on, so these checks expect the state to follow the active
        // network as soon as it is set.
        connect(network(ConnectivityManager.TYPE_MOBILE, true));
        assertEquals(ZwyNetworkUtils.NETWORK_MOBILE, ZwyNetworkUtils.getNetworkState());
        // A Wi-Fi network that is not connected counts as no network, the same as a null one.
        connect(network(ConnectivityManager.TYPE_WIFI, false));
        assertEquals(ZwyNetworkUtils.NETWORK_NONE, ZwyNetworkUtils.getNetworkState());
        connect(null);
        assertEquals(ZwyNetworkUtils.NETWORK_NONE, ZwyNetworkUtils.getNetworkState());
    }
}
