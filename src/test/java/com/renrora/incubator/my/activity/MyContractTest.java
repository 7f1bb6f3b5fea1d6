/*
 * Checks the my-contract screen as user 2, started directly with a from extra of MyFragment. After
 * waiting for one contract row, it opens that contract in WebActivityActivity at an agreement page
 * under the server base. It then mails the contract: the mail dialog refuses an empty address and
 * a malformed address with toasts, and a valid address reaches the server's sentMails store with
 * the contract name as subject. Last, the title bar's right button brings up the common-contracts
 * entry, which starts a web screen at the normal_contract_url string resource.
 */
package com.renrora.incubator.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.WebActivityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My contracts, opened from the me tab: the list, one opened in the web page, one mailed;
 * the common contracts. */
@RunWith(RobolectricTestRunner.class)
public class MyContractTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when headers or footers are added. The
     * wrapped adapter is taken out so that position 0 is the first contract and not a header; a
     * plain adapter is returned as it is.
     */
    private static ListAdapter rows(MyContractActivity a) {
        ListAdapter adapter = ((ListView) a.findViewById(R.id.listview)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void listsOpensAndMailsAContract() throws Exception {
        TestServer.login("2");
        final MyContractActivity a = Robolectric.buildActivity(MyContractActivity.class,
                new Intent().putExtra("from", "MyFragment")).setup().get();
        TestServer.waitUntil(() -> rows(a).getCount() == 1);
        // The row is built straight from the adapter for position 0, giving a view bound to the
        // first contract whose buttons can be clicked directly.
        View row = rows(a).getView(0, null, (ListView) a.findViewById(R.id.listview));
        assertEquals("房屋租赁合同-海淀小区", ((TextView) row.findViewById(R.id.item_cell_name)).getText().toString());

        row.findViewById(R.id.see_contract_button).performClick();
        // getNextStartedActivity takes the intent the click started. The web screen is then built
        // from that intent so the test can check the title the screen sets.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(TestServer.server.base() + "agreement/2003.html", web.getStringExtra("url"));
        WebActivityActivity page = Robolectric.buildActivity(WebActivityActivity.class, web).setup().get();
        assertEquals("合同详情", ((TextView) page.findViewById(R.id.btn_title_center)).getText().toString());

        row.findViewById(R.id.send_to_email).performClick();
        Dialog mail = ShadowDialog.getLatestDialog();
        mail.findViewById(R.id.oneButton).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) mail.findViewById(R.id.edit_message)).setText("li@example");
        // The same dialog is reused: a refused address leaves it open, so its field is refilled
        // and confirmed again.
        mail.findViewById(R.id.oneButton).performClick();
        assertEquals("邮箱名不合法", ShadowToast.getTextOfLatestToast());
        ((TextView) mail.findViewById(R.id.edit_message)).setText("lijia@example.com");
        mail.findViewById(R.id.oneButton).performClick();
        // Sending goes through the server, so the store is polled until the first mail appears
        // before its fields are read.
        TestServer.waitUntil(() -> !TestServer.server.store.list("sentMails").isEmpty());
        JSONObject sent = TestServer.server.store.list("sentMails").get(0);
        assertEquals("lijia@example.com", sent.getString("to"));
        assertEquals("房屋租赁合同-海淀小区", sent.getString("subject"));

        // the common contracts, behind the title bar's right button
        a.findViewById(R.id.btn_title_right).performClick();
        // The common-contracts entry is looked up until it exists, because it is not in the view
        // tree before the right button is pressed.
        TestServer.waitUntil(() -> a.findViewById(R.id.rl_rent_contract) != null);
        a.findViewById(R.id.rl_rent_contract).performClick();
        assertEquals(a.getString(R.string.normal_contract_url), shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }
}
