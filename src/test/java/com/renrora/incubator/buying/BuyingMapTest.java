/*
 * Drives the buying tab's map against the stub server, logged in as user "2": the test waits for
 * the area markers, taps an area to get its villages, and taps a village to narrow the map to it
 * and then open its dialog. The static helpers read the map's markers as "title:count" strings;
 * FilterTest and RentingTest also use them.
 */
package com.renrora.incubator.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.dialog.VillageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The buying tab's map: area markers with counts, a tap narrows to villages, a village opens its houses. */
@RunWith(RobolectricTestRunner.class)
public class BuyingMapTest {

    /**
     * Each test starts with a fresh stub server and a login, and the server is stopped after the
     * test, so no test sees another test's data.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The map behind the activity's map view, looked up anew on every call.
     */
    static BaiduMap map(MainActivity main) {
        return ((TextureMapView) main.findViewById(R.id.bmapView)).getMap();
    }

    /** Title (area or village id) and count of each marker on the map, e.g. "110105:7". */
    static List<String> markers(BaiduMap map) {
        // Keeps the overlays' order, so the assertions compare ordered lists; overlays that are
        // not markers, such as lines, are skipped.
        List<String> list = new ArrayList<String>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) list.add(((Marker) o).getTitle() + ":" + o.getExtraInfo().getString("count"));
        }
        return list;
    }

    /**
     * Finds the first marker whose title is equal to the given one.
     */
    static Marker marker(BaiduMap map, String title) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && title.equals(((Marker) o).getTitle())) return (Marker) o;
        }
        // The message lists the markers that are present, so a failed lookup shows what the map
        // held at that moment.
        throw new AssertionError("no marker " + title + " in " + markers(map));
    }

    @Test
    public void areaMarkersNarrowToVillagesAndAVillageOpensItsHouses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final BaiduMap map = map(main);
        // Polls until the first load shows exactly two areas, with 7 and 5 houses.
        TestServer.waitUntil(() -> markers(map).equals(Arrays.asList("110105:7", "110108:5")));

        map.performMarkerClick(marker(map, "110105"));
        TestServer.settle(); // a tap asks twice: for the marker, then for the map's new bounds
        assertEquals(Arrays.asList("1:4", "3:3"), markers(map));
        map.performMarkerClick(marker(map, "1"));
        TestServer.settle();
        // After the village tap only village "1" is left, still with its count of 4.
        assertEquals(Arrays.asList("1:4"), markers(map));
        // Tapping the same marker again, now the only one, is what opens the dialog checked below.
        map.performMarkerClick(marker(map, "1"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VillageDialog);
        assertEquals("朝阳花园", ((TextView) dialog.findViewById(R.id.txt_village_name)).getText().toString());
        final ListView houses = (ListView) dialog.findViewById(R.id.listview);
        // The adapter counts one more row than there are houses, so four houses give a count of 5.
        TestServer.waitUntil(() -> houses.getAdapter().getCount() - 1 == 4);
    }
}
