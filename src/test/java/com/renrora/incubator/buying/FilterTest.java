/*
 * Sets filters on the buying tab and checks that the map's area markers and then the list change
 * with them. The steps share state: each filter stays set for the next one, until the viewing-time
 * filter is put back to "全部" before the switch to the list. The helpers open header drop-downs,
 * pick entries by name and drag sliders with touch events, and RentingTest and SubwayTest use them
 * too.
 */
package com.renrora.incubator.buying;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.dialog.FilterDialog;

import org.apache.http.NameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** FilterDialog and the header lists (viewing time, sort) narrow the map and the list. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Clicks a view after the previous click's debounce has passed. */
    static void click(MainActivity main, int id) {
        // Runs the tasks posted to the main looper first, so a delay set by an earlier click has
        // run out before this click.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.click(main.findViewById(id));
    }

    /** Opens a header's drop-down list and picks the entry of that name. */
    static void pick(MainActivity main, int header, String name) {
        click(main, header);
        ListView list = (ListView) main.findViewById(R.id.listview_dialog);
        // Entries are matched on the name of their NameValuePair; the first entry with that name
        // is used.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((NameValuePair) list.getAdapter().getItem(i)).getName())) {
                // Rows are not laid out in the test, so a fresh row is bound from the adapter and
                // its button is clicked, which works the same way as tapping the entry.
                list.getAdapter().getView(i, null, list).findViewById(R.id.btn_item).performClick();
                return;
            }
        }
        // Fails the test when the drop-down has no entry of that name.
        throw new AssertionError("no " + name);
    }

    /** Drags a slider's thumb from one fraction of its width to another. */
    static void drag(View bar, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Sends down, move and up in that order; the move and the up both land on the target
        // fraction.
        for (Object[] step : new Object[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            // Every event has the same start time t; x is the width times the fraction, e.g. a bar
            // 400 wide with 0.25 gives x = 100, and y is the bar's middle.
            MotionEvent e = MotionEvent.obtain(t, t, (Integer) step[0], bar.getWidth() * (Float) step[1], y, 0);
            bar.dispatchTouchEvent(e);
            // The event is given back to the pool once the bar has handled it.
            e.recycle();
        }
    }

    @Test
    public void filtersNarrowTheMapAndTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final BaiduMap map = BuyingMapTest.map(main);
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).equals(Arrays.asList("110105:7", "110108:5")));

        // price up to about 500万 on the slider (a quarter of 2000万), 三居
        click(main, R.id.tv_select);
        FilterDialog dialog = (FilterDialog) ShadowDialog.getLatestDialog();
        // Drags the thumb from the right end to a quarter of the bar, which sets the upper price
        // limit.
        drag(dialog.findViewById(R.id.seekBar_tg1), 1f, 0.25f);
        dialog.findViewById(R.id.box_item3).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Only the suffix is checked, so the exact amount that the drag gives does not matter.
        assertTrue(((TextView) main.findViewById(R.id.tv_price)).getText().toString().endsWith("万以下"));
        TestServer.settle();
        // With the price and the 三居 filter set, each area is left with one house.
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).equals(Arrays.asList("110105:1", "110108:1")));

        // viewing time: none of them is 定时看, one is 即时看
        pick(main, R.id.tv_all, "定时看");
        TestServer.settle();
        // No house matches, so the test waits for both signs of that: the no-house alert is shown
        // and the map has no overlays.
        TestServer.waitUntil(() -> main.findViewById(R.id.view_no_hosue_alert).getVisibility() == View.VISIBLE
                && map.getOverlays().isEmpty());
        pick(main, R.id.tv_all, "即时看");
        TestServer.settle();
        TestServer.waitUntil(() -> BuyingMapTest.markers(map).equals(Arrays.asList("110105:1")));

        // the list with the same filters, then sorted from the header
        pick(main, R.id.tv_all, "全部");
        click(main, R.id.ig_switch);
        final ListView list = (ListView) main.findViewById(R.id.listview);
        TestServer.settle();
        TestServer.waitUntil(() -> BuyingListTest.houses(list).equals(Arrays.asList("103", "109")));
        pick(main, R.id.tv_house_type, "售价由高到低");
        TestServer.settle();
        // From high to low the order stays the same as the default order.
        TestServer.waitUntil(() -> BuyingListTest.houses(list).equals(Arrays.asList("103", "109")));
        pick(main, R.id.tv_house_type, "售价由低到高");
        TestServer.settle();
        // From low to high the two houses change places, so the sort must reach the server's
        // answer.
        TestServer.waitUntil(() -> BuyingListTest.houses(list).equals(Arrays.asList("109", "103")));
    }
}
