/*
 * Switches to the renting tab after the buying map has loaded, then checks the rent areas, one
 * area's villages, and the list before and after a rent range is chosen from the header. At the
 * end it taps a row and checks the detail screen that would be started. All the steps run against
 * the stub server, logged in as user "2".
 */
package com.renrora.incubator.buying;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The renting tab: houses to rent on its map and in its list, narrowed by the rent from the header. */
@RunWith(RobolectricTestRunner.class)
public class RentingTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void rentingTabShowsHousesToRentOnTheMapAndInTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final BaiduMap buyingMap = BuyingMapTest.map(main);
        // The test waits for the buying map's first load, so its answers cannot mix with those of
        // the renting tab.
        TestServer.waitUntil(() -> BuyingMapTest.markers(buyingMap).size() == 2);
        FilterTest.click(main, R.id.btn_rent);
        // The header's price label changes to the renting one as soon as the tab is switched.
        assertEquals("租金", ((TextView) main.findViewById(R.id.tv_price)).getText().toString());

        // Looked up again after the switch, rather than using buyingMap, so the checks below read
        // the map found at this point.
        final BaiduMap map = BuyingMapTest.map(main);
        TestServer.settle();
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).equals(Arrays.asList("110105:2", "110108:2")));
        map.performMarkerClick(BuyingMapTest.marker(map, "110108"));
        TestServer.settle();
        // Area 110108 holds two villages with one house each, which adds up to its count of 2.
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).equals(Arrays.asList("2:1", "4:1")));

        FilterTest.click(main, R.id.ig_switch);
        final ListView list = (ListView) main.findViewById(R.id.listview);
        TestServer.settle();
        TestServer.waitUntil(() -> BuyingListTest.houses(list).equals(Arrays.asList("102", "116")));
        // Picking this rent range leaves only house 116, whose row shows 12000元.
        FilterTest.pick(main, R.id.tv_price, "10000-15000");
        TestServer.settle();
        TestServer.waitUntil(() -> BuyingListTest.houses(list).equals(Arrays.asList("116")));
        assertEquals("12000元", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_price)).getText().toString());

        // A fresh bound row is clicked; the activity it starts is taken from the shadow without
        // being launched.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("116", next.getStringExtra("houseID"));
        // The detail screen is told its type through frg_type, which is 2 here; the default of 0
        // makes a missing extra fail.
        assertEquals(2, next.getIntExtra("frg_type", 0));
    }
}
