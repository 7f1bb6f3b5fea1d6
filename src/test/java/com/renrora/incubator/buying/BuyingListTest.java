/*
 * Drives the buying list of MainActivity against the seeded stub server as user 2: the first page,
 * one more page, a pull back to the first page, then a row click that starts the house detail
 * screen. Answers arrive on background threads, so each step waits through TestServer.settle and
 * waitUntil instead of asserting at once.
 */
package com.renrora.incubator.buying;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.house_details.HouseDetailActivity;
import com.renrora.view.SimpleXListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The buying tab's list: pages of houses for sale, load more, pull to refresh, an item opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class BuyingListTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The house ids the list shows, in order. */
    static List<String> houses(ListView list) {
        List<String> ids = new ArrayList<String>();
        // The adapter's count includes the list's footer views, so these are dropped from the end:
        // eleven entries with one footer give ten ids.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((SellHouseItem) list.getAdapter().getItem(i)).getHouseId());
        }
        return ids;
    }

    static void touch(ListView list, int action, float y) {
        // A single pointer event at x 50 and the given y; it goes back to MotionEvent's pool after
        // dispatch.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void pagesLoadMoreRefreshAndOpenADetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilterTest.click(main, R.id.ig_switch);
        final SimpleXListView list = (SimpleXListView) main.findViewById(R.id.listview);
        TestServer.waitUntil(() -> houses(list).size() == 10);
        assertEquals("101", houses(list).get(0));

        list.startLoadMore();
        // settle waits for the load-more request, and any request its answer starts, and idles
        // their answers through; waitUntil then polls until the adapter holds 12 ids.
        TestServer.settle();
        TestServer.waitUntil(() -> houses(list).size() == 12);
        assertEquals("113", houses(list).get(11));

        // a pull down from the top refreshes: the first page again
        touch(list, MotionEvent.ACTION_DOWN, 10);
        // Only a down and an up, 390 pixels apart, are sent, with no move events in between.
        touch(list, MotionEvent.ACTION_UP, 400);
        TestServer.settle();
        TestServer.waitUntil(() -> houses(list).size() == 10);

        // The row view built for position 1 is clicked; it must start HouseDetailActivity for
        // house 103 with frg_type 1.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("houseID"));
        assertEquals(1, next.getIntExtra("frg_type", 0));
    }
}
