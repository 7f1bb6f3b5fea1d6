/*
 * Robolectric tests of entrusting a house for rent from the entrust tab. They reuse
 * SellEntrustTest's formAfterStartStep, with rent set to true, and its submit. entrustForRent
 * fills in the second step and checks that a pay type is required before returning the success
 * dialog. The first test checks the stored house and the editing screen that the dialog's negative
 * button opens. It then looks for the house in the renting tab's list. The second makes the
 * entrust while the main screen is stopped with its state saved, and checks the renting tab once
 * that screen is back.
 */
package com.renrora.incubator.entrust.fragment;

import static com.renrora.TestServer.click;
import static com.renrora.TestServer.text;
import static com.renrora.TestServer.type;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.tab;
import static com.renrora.incubator.entrust.fragment.SellEntrustTest.formAfterStartStep;
import static com.renrora.incubator.entrust.fragment.SellEntrustTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.bean.SellHouseItem;
import com.renrora.incubator.buying.RentingHouseFragment;
import com.renrora.incubator.entrust.Screens;
import com.renrora.incubator.entrust.activity.EditEntrustActivity;
import com.renrora.incubator.entrust.activity.EntrustActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Entrusting a house for rent, from the entrust tab; it then shows in the renting list. */
@RunWith(RobolectricTestRunner.class)
public class RentalEntrustTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Only positions before the footer views are cast and checked; header views are not allowed
     * for.
     */
    static boolean lists(ListView list, String houseId) {
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (houseId.equals(((SellHouseItem) list.getAdapter().getItem(i)).getHouseId())) return true;
        }
        return false;
    }

    /** The rent form filled in and sent; the dialog that tells of its success. */
    static Dialog entrustForRent(EntrustActivity entrust) {
        type(entrust, R.id.block_number_edit, "5");
        type(entrust, R.id.unit_number_edit, "1");
        type(entrust, R.id.room_number_edit, "502");
        type(entrust, R.id.current_floor_edit, "5");
        type(entrust, R.id.total_floor_edit, "6");
        type(entrust, R.id.area_edit, "45");
        type(entrust, R.id.house_price_edit, "3200");
        // The house-type picker is confirmed with its default choice.
        click(entrust.findViewById(R.id.house_type_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        click(entrust.findViewById(R.id.sure_button));
        // With every field filled in but no pay type, the submit is refused with this toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(entrust.findViewById(R.id.house_pay_type_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Confirming the untouched pay-type picker keeps its default choice.
        assertEquals("押一付三", text(entrust, R.id.house_pay_type_text));

        return submit(entrust);
    }

    @Test
    public void entrustsAHouseForRentThatTheRentingListShows() throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EntrustActivity entrust = formAfterStartStep(main, true);
        Dialog done = entrustForRent(entrust);
        // Room 502 is entered only by this flow, so the lookup finds the new house.
        final JSONObject house = TestServer.server.store.find("houses", "roomNumber", "502");
        assertEquals("1", house.getString("ownerID"));
        // houseType 2 marks a rental, where the sale flow stores 1.
        assertEquals(2, house.getIntValue("houseType"));
        assertEquals(3200, house.getIntValue("rent"));
        assertEquals(1, house.getIntValue("taxesWay"));

        // The negative button opens the new house's editing screen and finishes the form.
        click(done.findViewById(R.id.negativeButton));
        Intent edit = next(entrust, EditEntrustActivity.class);
        assertEquals(house.getString("houseId"), edit.getStringExtra("houseID"));
        assertEquals(2, edit.getIntExtra("issueType", 0));
        assertTrue(entrust.isFinishing());

        View renting = tab(main, R.id.btn_rent);
        click(renting.findViewById(R.id.ig_switch));
        final ListView list = (ListView) renting.findViewById(R.id.listview);
        // The adapter can still be null while the tab loads, so it is checked before the list is
        // searched.
        TestServer.waitUntil(() -> list.getAdapter() != null && lists(list, house.getString("houseId")));
    }

    @Test
    public void theRentingTabShowsAfterAnEntrustMadeWhileTheMainScreenWasStopped() throws Exception {
        TestServer.login("1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EntrustActivity entrust = formAfterStartStep(main, true);
        // Once state is saved, a fragment transaction committed with commit() throws. The tab
        // switch asked for by the success dialog must therefore still take effect after the screen
        // comes back.
        controller.pause().stop().saveInstanceState(new Bundle());
        Dialog done = entrustForRent(entrust);
        click(done.findViewById(R.id.positiveButton));
        assertTrue(entrust.isFinishing());

        // After restart and resume, the renting tab must be selected, and its fragment must be
        // both added and not hidden.
        controller.restart().resume();
        assertTrue(main.findViewById(R.id.btn_rent).isSelected());
        Fragment shown = Screens.current(main);
        assertTrue(shown instanceof RentingHouseFragment && shown.isAdded() && !shown.isHidden());
    }
}
