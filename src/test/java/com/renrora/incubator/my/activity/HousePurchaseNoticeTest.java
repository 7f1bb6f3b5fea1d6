/*
 * Drives the purchase-notice screen from the me tab against TestServer, which starts before each
 * test and stops after it. The test waits until the list holds the two notices the server serves
 * and checks the title of the first row. It then clicks that row and checks that the web screen it
 * starts gets the loan notice page under the server base as its url extra, and shows the same
 * title in its title bar.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.items;
import static com.renrora.incubator.my.MeTab.row;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.my.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase notices: the server's notices, newest first; one opens in the web screen with its title. */
@RunWith(RobolectricTestRunner.class)
public class HousePurchaseNoticeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void listsTheNoticesAndOpensOne() {
        HousePurchaseNoticeActivity a = MeTab.open(R.id.btn_house_purchase_notice, HousePurchaseNoticeActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listview);
        // The rows arrive only after the server replies, so the count is passed to waitUntil
        // instead of asserted at once; reading row 0 before this would find an empty list.
        TestServer.waitUntil(() -> items(list) == 2);
        assertEquals("贷款买房须知", ((TextView) row(list, 0).findViewById(R.id.tv_top)).getText().toString());
        row(list, 0).findViewById(R.id.notice_item_view).performClick();
        WebActivityActivity web = MeTab.next(a, WebActivityActivity.class);
        assertEquals(TestServer.server.base() + "notice/loan.html", web.getIntent().getStringExtra("url"));
        assertEquals("贷款买房须知", ((TextView) web.findViewById(R.id.btn_title_center)).getText().toString());
    }
}
