package com.renrora.incubator.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.adapter.FilterUtil;
import com.renrora.incubator.dialog.SubwayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** SubwayDialog: a line and a station; the map draws the line with its stations' counts and shows the houses by the station. */
@RunWith(RobolectricTestRunner.class)
public class SubwayTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Swipes a wheel up by that many rows. */
    static void swipe(View wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        float row = wheel.getHeight() / 5f, from = wheel.getHeight() - row / 2;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0);
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, from - rows * row, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
    }

    @Test
    public void aStationShowsTheLineAndTheHousesByIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final BaiduMap map = BuyingMapTest.map(main);
        // the lines and stations are downloaded and stored at the tab's start
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).size() == 2 && FilterUtil.INSTACES.getSubwaySiteLatLng("103") != null);

        FilterTest.click(main, R.id.img_subway);
        SubwayDialog dialog = (SubwayDialog) ShadowDialog.getLatestDialog();
        swipe(dialog.findViewById(R.id.wheel_view02), 3);
        assertEquals("1", dialog.getWheel01SelectData());
        assertEquals("103", dialog.getWheel02SelectData());
        dialog.findViewById(R.id.btn_confirm).performClick();

        // the line's stations with their counts, then the village by 大望路 in the view zoomed to it
        TestServer.settle();
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).equals(Arrays.asList("天安门东:0", "国贸:0", "大望路:7", "1:4")));
        assertTrue(map.getOverlays().get(0) instanceof Polyline);
        assertEquals(new LatLng(39.921, 116.462), map.getMapStatus().target);
        assertEquals(17f, map.getMapStatus().zoom, 0);
    }
}
