/*
 * Runs MySigningActivity the way the me tab opens it, for user 2 with three signings on
 * TestServer. One test follows the signings through opening, rescheduling, cancelling and
 * deletion. The row helpers build a fresh row view from the adapter on every call, so each check
 * sees the data after the latest refresh. Results are checked both in the UI and in the server's
 * store; the store's JSONObject for signing 2002 is kept and read again later, and it changes in
 * place as the server handles the requests.
 */
package com.renrora.incubator.my_signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/** My signings, opened from the me tab: the list, open one, edit a time, cancel one, delete one. */
@RunWith(RobolectricTestRunner.class)
public class MySigningTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Unwraps a HeaderViewListAdapter when the list has headers and otherwise returns the adapter
     * as it is, so positions index data rows in both cases.
     */
    private static ListAdapter rows(MySigningActivity a) {
        ListAdapter adapter = ((ListView) a.findViewById(R.id.listview)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * A null convertView makes the adapter build a new row for the item now at that position,
     * instead of reusing an old view.
     */
    private static View row(MySigningActivity a, int position) {
        return rows(a).getView(position, null, (ListView) a.findViewById(R.id.listview));
    }

    private static String tag(MySigningActivity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.txt_tag)).getText().toString();
    }

    @Test
    public void listsOpensEditsTimeCancelsAndDeletes() throws Exception {
        TestServer.login("2");
        final MySigningActivity a = Robolectric.buildActivity(MySigningActivity.class,
                new Intent().putExtra("from", "MyFragment")).setup().get();
        TestServer.waitUntil(() -> rows(a).getCount() == 3);
        assertEquals("业主同意签约", tag(a, 0));
        // The first signing's row hides its action button bar.
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.ll_button).getVisibility());

        // Opening row 0 starts SignDetailActivity with that signing's signID and my_sign_list as
        // the from marker.
        row(a, 0).findViewById(R.id.see_info_view).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SignDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("signID"));
        assertEquals("my_sign_list", detail.getStringExtra("from"));

        // edit the time of the waiting one (2002)
        final JSONObject waiting = TestServer.server.store.find("signings", "signId", "2002");
        // Row 1 is signing 2002. Its update-time button opens a wheel dialog; item 2 is chosen and
        // confirmed, and the wait ends once the stored apptTime lies in the future.
        row(a, 1).findViewById(R.id.tv_update_time).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        ((WheelView) timer.findViewById(R.id.wheel_view01)).setCurrentItem(2);
        timer.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> waiting.getLongValue("apptTime") > System.currentTimeMillis());
        // A follow-up dialog then replaces the timer as the latest dialog. The identity check
        // waits for that swap before the positive button is clicked.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != timer);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // The list reloads after the change, so the wait needs both three rows and a filled
        // appointment time on row 1.
        TestServer.waitUntil(() -> rows(a).getCount() == 3
                && ((TextView) row(a, 1).findViewById(R.id.txt_appointment_time)).getText().length() > 0);

        // cancel it
        row(a, 1).findViewById(R.id.tv_cancel).performClick();
        // In the cancel dialog the negative button is the one that confirms. Afterwards the row's
        // tag changes and the stored status of 2002 becomes 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        TestServer.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitUntil(() -> rows(a).getCount() == 3 && "取消签约".equals(tag(a, 1)));
        assertEquals(2, waiting.getIntValue("status"));

        // the cancelled one still opens: its contract screen shows no step
        row(a, 1).findViewById(R.id.see_info_view).performClick();
        // A cancelled signing opens SignRentContractActivity. Building it from the captured intent
        // and letting the server settle shows that it does not finish itself.
        Intent contract = shadowOf(a).getNextStartedActivity();
        assertEquals(SignRentContractActivity.class.getName(), contract.getComponent().getClassName());
        SignRentContractActivity cancelled = Robolectric.buildActivity(SignRentContractActivity.class, contract).setup().get();
        TestServer.settle();
        assertTrue(!cancelled.isFinishing());

        // delete the signed one (2003) in the edit mode
        a.findViewById(R.id.btn_title_right).performClick();
        // The title's right button turns on edit mode, which shows the bottom bar; clicking row 2
        // selects it for deletion.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom).getVisibility());
        row(a, 2).performClick();
        a.findViewById(R.id.btn_delete).performClick();
        // The count is checked before waiting for the toast, so the row is already gone from the
        // list before the server's answer; the store check then confirms that 2003 was removed on
        // the server.
        assertEquals(2, rows(a).getCount());
        TestServer.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.server.store.find("signings", "signId", "2003") == null);
        assertEquals(2, TestServer.server.store.list("signings").size());
    }
}
