// Stand-in for the Baidu location SDK's LocationClient (stubs/): the device's position comes from
// the system property "baidu.location" = "lat,lng,city" (default: central Beijing), read at each
// fix. Fixes reach the listeners on the main looper: one after start(), then one every scan span
// (1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PROPERTY = "baidu.location";
    private static final String DEFAULT_LOCATION = "39.915,116.404,北京";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation currentLocation() {
        String value = System.getProperty(PROPERTY, DEFAULT_LOCATION);
        String[] parts = value.split(",", 3);
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    0f, parts.length > 2 ? parts[2].trim() : null);
        } catch (RuntimeException e) {
            throw new IllegalStateException(PROPERTY + " must be \"lat,lng,city\", not \"" + value + "\"", e);
        }
    }
}
