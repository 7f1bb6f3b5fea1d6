/*
 * Robolectric test of the village search, run as user 2. The main screen's map first shows two
 * village markers. Clicking its search field starts SearchVillageActivity, which this test builds
 * from that very intent. A keyword lists two villages, and picking the first finishes the search.
 * The main screen then shows that name, and the map narrows to a single marker at zoom 17 on the
 * village's coordinates. titles collects the marker titles in overlay order.
 */
package com.renrora.incubator.entrust.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.entrust.bean.VillageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The buying tab's village search: a keyword lists villages, a pick shows that village on the map. */
@RunWith(RobolectricTestRunner.class)
public class SearchVillageTest {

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
     * Overlays that are not markers are skipped. The order follows getOverlays, which the list
     * equality check below depends on.
     */
    private static List<String> titles(BaiduMap map) {
        List<String> list = new ArrayList<String>();
        for (Overlay o : map.getOverlays()) if (o instanceof Marker) list.add(((Marker) o).getTitle());
        return list;
    }

    @Test
    public void aKeywordListsVillagesAndAPickShowsItOnTheMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final BaiduMap map = ((TextureMapView) main.findViewById(R.id.bmapView)).getMap();
        TestServer.waitUntil(() -> titles(map).size() == 2);
        main.findViewById(R.id.et_search).performClick();
        // The started intent is popped and used to build the search screen, so it gets whatever
        // extras the main screen sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchVillageActivity.class.getName(), intent.getComponent().getClassName());

        SearchVillageActivity search = Robolectric.buildActivity(SearchVillageActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("朝阳");
        // Once there is text, the right-hand button's label switches from cancelling to searching.
        assertEquals("搜索", ((TextView) search.findViewById(R.id.tv_cancel)).getText().toString());
        final ListView list = (ListView) search.findViewById(R.id.listview);
        // The list fills asynchronously after typing, so its count is polled.
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("朝阳新城", ((VillageInfo) list.getAdapter().getItem(1)).getName());
        // The pick is made by clicking the name view of a newly bound first row, which holds the
        // click handling.
        list.getAdapter().getView(0, null, list).findViewById(R.id.village_name).performClick();
        assertTrue(search.isFinishing());

        // The picked village's name fills the main screen's search field.
        assertEquals("朝阳花园", ((TextView) main.findViewById(R.id.et_search)).getText().toString());
        // The map changes asynchronously: it must show only marker "1" and an exact zoom of 17.
        // The zoom is a float compared with ==.
        TestServer.waitUntil(() -> titles(map).equals(Arrays.asList("1")) && map.getMapStatus().zoom == 17f);
        // LatLng equality compares the two coordinates.
        assertEquals(new LatLng(39.92, 116.46), map.getMapStatus().target);
    }
}
