/*
 * Robolectric tests of the sign-request screen, opened from a house row in my entrusts for user 1.
 * signings opens the screen for one house and waits for the expected number of requests. request
 * turns a data index into an adapter position past the list's header views. The test checks a
 * buying request on house 101 and two renting requests on house 102. It then deletes the first of
 * those in selection mode and confirms that both the list and the store drop it.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.activity.BespeakManagerTest.items;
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
import com.renrora.incubator.bean.RentSigningItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign requests of an entrusted house, from my entrusts: for renting and buying, delete one. */
@RunWith(RobolectricTestRunner.class)
public class SigningManagerTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The sign requests of the house in my entrusts, with the server's list in. */
    static SigningManagerActivity signings(MyEntrustActivity mine, String houseId, final int count) {
        // The click goes to the row's sign-manager view, which opens this screen for that house.
        click(row(mine, houseId).findViewById(R.id.sign_manager_view));
        SigningManagerActivity signings = start(SigningManagerActivity.class, next(mine, SigningManagerActivity.class));
        final ListView list = signings.listView;
        TestServer.waitUntil(() -> items(list) == count);
        // If the helper returned before the second load landed, that load could rebind the list
        // under the caller's row lookups and checks.
        TestServer.settle(); // the list loads twice (onCreate, onResume)
        return signings;
    }

    static View request(ListView list, int i) {
        // ListView puts header views in the first adapter positions. With one header, for example,
        // request(list, 0) asks for position 1.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void listsRentingAndBuyingRequestsAndDeletesOne() throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyEntrustActivity mine = myEntrusts(main);
        SigningManagerActivity buying = signings(mine, "101", 1);
        // A buying request shows the see-house view.
        assertEquals(View.VISIBLE, request(buying.listView, 0).findViewById(R.id.view_see_house).getVisibility());

        SigningManagerActivity renting = signings(mine, "102", 2);
        View first = request(renting.listView, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_sign_manager).getVisibility());
        assertEquals("李买家", text(first, R.id.tv_name));
        assertEquals("110*********51234", text(first, R.id.tv_identity_num));
        // The sign id is read before deleting so the store can be checked for its absence
        // afterwards.
        String signId = ((RentSigningItem) renting.listView.getAdapter().getItem(renting.listView.getHeaderViewsCount())).getSignId();

        // The title's right button switches into selection mode, which the delete button needs.
        click(renting.findViewById(R.id.btn_title_right));
        ((CheckBox) first.findViewById(R.id.checkbox)).setChecked(true);
        click(renting.btnDelete);
        TestServer.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only one renting request is left in the list, and the store no longer holds the deleted
        // one.
        assertEquals(1, items(renting.listView));
        assertNull(TestServer.server.store.find("signings", "signId", signId));
    }
}
