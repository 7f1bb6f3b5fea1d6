/*
 * Covers the recommendation list shown on a house detail and the nearby list on a village detail.
 * Both screens load the list asynchronously into the listview_recomm view inside
 * framelayout_recommend; list waits for it, item reads its entries, and opened taps a row and
 * returns the houseID of the detail it starts. The house detail's list can also be re-sorted from
 * its header, which loads different houses.
 */
package com.renrora.incubator.house_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.obrorex.house.R;
import com.renrora.App;
import com.renrora.TestServer;
import com.renrora.incubator.bean.SellHouseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recommended houses on a house's detail and nearby houses on a village's, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @Before
    public void setUp() throws Exception {
        // Must be running before any screen is built, because the lists are filled from the
        // server.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static ListView list(Activity a) {
        // Both screens use the same ids, so one helper serves the house and the village detail.
        final ListView list = (ListView) a.findViewById(R.id.framelayout_recommend).findViewById(R.id.listview_recomm);
        // The adapter is null until the first answer is bound, so both conditions are needed
        // before the list is read.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    static SellHouseItem item(ListView list, int position) {
        return (SellHouseItem) list.getAdapter().getItem(position);
    }

    /** Taps the item and returns the house whose detail it opens. */
    static String opened(Activity a, ListView list, int position) {
        // Builds a fresh row and clicks it, so the row's own listener starts the detail.
        list.getAdapter().getView(position, null, list).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails the test if the row opened anything other than a house detail.
        assertEquals(HouseDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("houseID");
    }

    @Test
    public void aHouseRecommendsNearbyHousesThenByPriceAndOpensThem() {
        HouseDetailActivity a = HouseDetailTest.open("101", "100", 1);
        final ListView list = list(a);
        // House 101 gets three recommendations.
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // The house being viewed is never among its own recommendations, and every recommended
            // house is in the same village, the one named 朝阳花园.
            assertNotEquals("101", item(list, i).getHouseId());
            assertEquals("朝阳花园", item(list, i).getVillageName());
        }
        // Tapping the second row opens exactly the house that row shows, so position and item
        // agree.
        assertEquals(item(list, 1).getHouseId(), opened(a, list, 1));

        // The second header reorders the list, and the server answers with a new first item, house
        // 113.
        TestServer.click(a.findViewById(R.id.head_item2));
        // The old list stays visible until the answer arrives, so the test waits for the new first
        // item.
        TestServer.waitUntil(() -> "113".equals(item(list, 0).getHouseId()));
        assertEquals("113", opened(a, list, 0));
    }

    @Test
    public void aVillageListsTheNearestHousesForSaleAndOpensThem() {
        // The village detail needs villageID and villageName extras; village 2 is 海淀小区.
        Intent intent = new Intent(App.getContext(), VillageDetailActivity.class);
        intent.putExtra("villageID", "2");
        intent.putExtra("villageName", "海淀小区");
        VillageDetailActivity a = Robolectric.buildActivity(VillageDetailActivity.class, intent).setup().get();
        ListView list = list(a);
        // The village's list shows houses from that same village.
        assertEquals("海淀小区", item(list, 0).getVillageName());
        assertEquals(item(list, 0).getHouseId(), opened(a, list, 0));
    }
}
