// Stand-in for the Baidu search SDK's PoiSearch (stubs/): there is no place database here, so each
// search finds one place named after its keyword, placed by the keyword inside the city or the
// search radius. Answers go to the listener on the main looper. Found places are kept by uid, so
// a detail search for them succeeds.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PoiSearch {
    private static final double METERS_PER_DEGREE = 111320.0;
    /** City centres a city search knows; other cities find nothing. */
    private static final Map<String, LatLng> CITIES = new HashMap<>();
    /** Half the width of the area a city search places its finds in, in metres. */
    private static final int CITY_RADIUS = 10000;
    private static final Map<String, PoiInfo> FOUND = new ConcurrentHashMap<>();

    static {
        CITIES.put("北京", new LatLng(39.915, 116.404));
        CITIES.put("上海", new LatLng(31.230, 121.474));
        CITIES.put("广州", new LatLng(23.129, 113.264));
        CITIES.put("深圳", new LatLng(22.543, 114.058));
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        String city = option.city == null ? "" : option.city.trim();
        if (city.endsWith("市")) city = city.substring(0, city.length() - 1);
        LatLng centre = CITIES.get(city);
        if (centre == null || isEmpty(option.keyword) || option.pageCapacity <= 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LatLng at = near(centre, CITY_RADIUS, city + "/" + option.keyword);
            result.allPoi.add(found(option.keyword, city, city + option.keyword, at));
        }
        return answer(result);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        if (option.location == null || isEmpty(option.keyword) || option.radius <= 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LatLng at = near(option.location, option.radius, option.keyword);
            String address = String.format(Locale.US, "%.6f,%.6f", at.latitude, at.longitude);
            result.allPoi.add(found(option.keyword, null, address, at));
        }
        return answer(result);
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult();
        PoiInfo info = option.poiUid == null ? null : FOUND.get(option.poiUid);
        if (info == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.uid = info.uid;
            result.name = info.name;
            result.address = info.address;
            result.location = info.location;
        }
        if (destroyed) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) l.onGetPoiDetailResult(result);
            }
        });
        return true;
    }

    /** No answers are delivered after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private boolean answer(final PoiResult result) {
        if (destroyed) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) l.onGetPoiResult(result);
            }
        });
        return true;
    }

    private static PoiInfo found(String name, String city, String address, LatLng at) {
        PoiInfo info = new PoiInfo();
        info.name = name;
        info.city = city;
        info.address = address;
        info.location = at;
        info.uid = UUID.nameUUIDFromBytes((name + "@" + at).getBytes(StandardCharsets.UTF_8)).toString();
        FOUND.put(info.uid, info);
        return info;
    }

    /** A point 20% to 90% of radius metres from centre, in a direction, both fixed by key. */
    private static LatLng near(LatLng centre, int radius, String key) {
        int h = key.hashCode();
        double bearing = Math.toRadians((h & 0xffff) % 360);
        double distance = radius * (0.2 + 0.7 * (((h >>> 16) & 0xffff) / 65535.0));
        double dLat = distance * Math.cos(bearing) / METERS_PER_DEGREE;
        double dLng = distance * Math.sin(bearing)
                / (METERS_PER_DEGREE * Math.max(0.01, Math.cos(Math.toRadians(centre.latitude))));
        return new LatLng(centre.latitude + dLat, centre.longitude + dLng);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
