/*
 * Opens the viewing bookings of house 101 from my entrusts as its owner (user "1"), agrees to a
 * waiting booking, then deletes another one in edit mode. Rows are read by binding them fresh from
 * the adapter by scheduleId, so each check sees the data after the last reload. The end state is
 * also checked in the stub server's store.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.myEntrusts;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.row;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.bean.RentBespeakItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewing bookings of an entrusted house, from my entrusts: list, agree, delete. */
@RunWith(RobolectricTestRunner.class)
public class BespeakManagerTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The list's own items (without its header and footer). */
    static int items(ListView list) {
        // A list that has no adapter yet counts as 0; otherwise the header and footer rows are
        // taken off, e.g. a count of 5 with one header and one footer gives 3.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row of the booking, as the list binds it. */
    static View booking(ListView list, String scheduleId) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (scheduleId.equals(((RentBespeakItem) list.getAdapter().getItem(i)).getScheduleId())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    @Test
    public void listsAgreesToAndDeletesBookings() throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyEntrustActivity mine = myEntrusts(main);
        click(row(mine, "101").findViewById(R.id.bespeak_manage_view));
        BespeakManagerActivity bookings = start(BespeakManagerActivity.class, next(mine, BespeakManagerActivity.class));
        final ListView list = bookings.listView;
        // Waits for the first load of the three seeded bookings.
        TestServer.waitUntil(() -> items(list) == 3);
        View waiting = booking(list, "501");
        assertEquals("李买家", text(waiting, R.id.tv_name));
        // A booking that is still waiting shows the view with its action buttons.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.do_view).getVisibility());

        click(waiting.findViewById(R.id.btn_confirm));
        // The dialog's negative button is the one that goes ahead with the agreement here.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        // The row is bound again on each poll, so the tip shows the state after the list has
        // reloaded.
        TestServer.waitUntil(() -> "已确认".equals(text(booking(list, "501"), R.id.tv_tip)));

        // The title's right button turns on edit mode, which shows the bottom bar with the delete
        // button.
        click(bookings.findViewById(R.id.btn_title_right));
        assertEquals(View.VISIBLE, bookings.rlBottom.getVisibility());
        click(bookings.btnDelete);
        // Deleting with nothing checked only shows a toast and sends nothing.
        assertEquals("请选择要删除的数据！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) booking(list, "503").findViewById(R.id.checkbox)).setChecked(true);
        click(bookings.btnDelete);
        TestServer.waitUntil(() -> items(list) == 2 && booking(list, "503") == null);
        // The deleted booking is gone from the server's store as well as from the list.
        assertNull(TestServer.server.store.find("schedules", "scheduleId", "503"));
    }
}
