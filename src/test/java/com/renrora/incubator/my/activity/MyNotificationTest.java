/*
 * Tests the notice screen for two identities. In the first test, user 2 books a viewing of house
 * 102 through HouseSellingApi.viewHouse, and user 1 then opens the screen and sees four notices.
 * Agreeing to another booking passes through two confirmation dialogs and leaves these records: a
 * regularSees record for house 101, a new status for schedule 501, the agreed notice hidden, and
 * one new notice to user 2. Deleting a ticked row removes its notice from the store. In the second
 * test, user 2 sees two notices, and one opens EvaluateActivity with an owner ID and an evaluation
 * ID.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.dialogSaying;
import static com.renrora.incubator.my.MeTab.items;
import static com.renrora.incubator.my.MeTab.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.App;
import com.renrora.incubator.api.HouseSellingApi;
import com.renrora.incubator.my.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My notices: the list for the identity, agreeing a viewing (regular viewing, hides it), deleting, opening. */
@RunWith(RobolectricTestRunner.class)
public class MyNotificationTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Reads the content text of row i, so it is valid only after a wait has shown at least i+1
     * items.
     */
    private static String content(ListView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.txt_content)).getText().toString();
    }

    /**
     * Finds one record in the server store by field value; the delete check below expects null
     * once the notice is gone.
     */
    private static JSONObject record(String name, String field, Object value) {
        return TestServer.server.store.find(name, field, value);
    }

    @Test
    public void ownerSeesABookingAgreesWithRegularViewingAndDeletesChosen() throws Exception {
        TestServer.login("2");
        HouseSellingApi.viewHouse(App.getContext(), "2099-6-1 9:00:00", "102", null).start();
        TestServer.waitUntil(() -> TestServer.server.store.list("viewHouses").size() == 1);
        // The booking is made as user 2 but the screen is opened as user 1, so the new booking
        // shows among user 1's notices.
        TestServer.login("1");

        MyNotificationActivity a = MeTab.open(R.id.btn_my_notification, MyNotificationActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 4);
        // Only the start of the new booking's text is compared, so whatever follows the house name
        // does not affect the check.
        assertEquals(true, content(list, 0).startsWith("李买家 预约看房：海淀小区"));

        assertEquals("李买家 预约看房：朝阳花园", content(list, 1));
        View agree = row(list, 1).findViewById(R.id.btn_agree);
        assertEquals(View.VISIBLE, ((View) agree.getParent()).getVisibility());
        agree.performClick();
        // Agreeing goes through two dialogs in order, and the negative button is clicked on both.
        // The second dialog appears only after the server answers the first, so it is waited for.
        dialogSaying("确定同意预约请求吗").findViewById(R.id.negativeButton).performClick();
        TestServer.waitUntil(() -> dialogSaying("是否设置房源看房时间为") != null);
        dialogSaying("是否设置房源看房时间为").findViewById(R.id.negativeButton).performClick();
        // Agreeing takes the notice out of the list, from 4 rows to 3. The wait also needs the
        // regularSees record for house 101 before the store checks below run.
        TestServer.waitUntil(() -> items(list) == 3 && record("regularSees", "houseID", "101") != null);
        assertEquals(4, record("schedules", "scheduleId", "501").getIntValue("status"));
        assertEquals(true, record("notices", "nid", "1").getBooleanValue("hidden"));
        // Exactly one notice with ntype 4 must exist for user 2 tied to schedule 501, so a second
        // send of that notice would fail the count.
        assertEquals(1, TestServer.server.store.where("notices", n -> "2".equals(n.getString("nrecipients"))
                && n.getIntValue("ntype") == 4 && "501".equals(n.getString("nappotId"))).size());

        a.findViewById(R.id.btn_title_right).performClick();
        // Row 2 of the three remaining rows is ticked; the check after deletion shows it held
        // notice 3.
        row(list, 2).findViewById(R.id.checkbox).performClick();
        a.findViewById(R.id.btn_delete).performClick();
        TestServer.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, items(list));
        assertEquals(null, record("notices", "nid", "3"));
    }

    @Test
    public void nonOwnerSeesTheirNoticesAndOneOpensTheEvaluationItPointsTo() throws Exception {
        TestServer.login("2");
        MyNotificationActivity a = MeTab.open(R.id.btn_my_notification, MyNotificationActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listview);
        // As user 2, the same screen lists two notices, fewer than user 1 saw, because the list
        // follows the logged-in identity.
        TestServer.waitUntil(() -> items(list) == 2);
        assertEquals("业主 张业主 对您进行了评价", content(list, 1));
        row(list, 1).findViewById(R.id.view_item).performClick();
        Intent opened = MeTab.next(a, EvaluateActivity.class).getIntent();
        assertEquals("1", opened.getStringExtra("ownerID"));
        assertEquals("2", opened.getStringExtra("evaluationID"));
    }
}
