/*
 * Exercises the my-concern screen as user 2. Two houses are followed through
 * HouseSellingApi.concernHouse: house 104 with 1 and house 102 with 2 as the last argument. The
 * store is then polled until both concern records exist. The first tab shows one house, and a
 * click on its row opens the detail screen with house ID 104. The second tab shows the other
 * house; its edit mode selects all and deletes, after which the store keeps only the concern for
 * 104.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.items;
import static com.renrora.incubator.my.MeTab.row;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.App;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.house_details.HouseDetailActivity;
import com.renrora.incubator.my.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My concerns: the houses followed (through the detail screen's follow call), by tab; unfollow. */
@RunWith(RobolectricTestRunner.class)
public class MyConcernTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads the name cell of the first row, so callers use it only after a wait has shown at least
     * one item.
     */
    private static String name(ListView list) {
        return ((TextView) row(list, 0).findViewById(R.id.item_cell_name)).getText().toString();
    }

    @Test
    public void listsFollowedHousesByTabOpensOneAndUnfollowsTheChosen() throws Exception {
        TestServer.login("2");
        HouseSellingApi.concernHouse(App.getContext(), "2", "104", "1", 1, null).start();
        HouseSellingApi.concernHouse(App.getContext(), "2", "102", "1", 2, null).start();
        TestServer.waitUntil(() -> TestServer.server.store.list("concerns").size() == 2);

        MyConcernActivity a = MeTab.open(R.id.btn_my_concern, MyConcernActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1);
        assertEquals("朝阳花园", name(list));
        // an open house that the user has neither signed for nor booked: only browsed
        assertEquals("已浏览", ((TextView) row(list, 0).findViewById(R.id.txt_tag)).getText().toString());
        row(list, 0).performClick();
        assertEquals("104", MeTab.next(a, HouseDetailActivity.class).getIntent().getStringExtra("houseID"));

        a.findViewById(R.id.head_item2).performClick();
        // Switching tabs reloads the same ListView, so the wait checks the name as well as the
        // count; the count alone is already 1 from the first tab and would pass at once.
        TestServer.waitUntil(() -> items(list) == 1 && "海淀小区".equals(name(list)));
        // The title bar's right button enters edit mode, and only then do select-all and delete
        // act on the second tab's single row.
        a.findViewById(R.id.btn_title_right).performClick();
        a.findViewById(R.id.checkbox_all).performClick();
        a.findViewById(R.id.btn_delete).performClick();
        TestServer.waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list empties on screen, and the store keeps only the concern for house 104. This
        // shows the delete touched only the row chosen on the second tab.
        assertEquals(0, items(list));
        assertEquals(1, TestServer.server.store.list("concerns").size());
        assertEquals("104", TestServer.server.store.list("concerns").get(0).getString("id"));
    }
}
