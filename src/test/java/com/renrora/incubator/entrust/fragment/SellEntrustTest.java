/*
 * Robolectric test of entrusting a house for sale as user 1, with helpers that RentalEntrustTest
 * shares. formAfterStartStep opens the entrust form for either kind and passes its first step: it
 * chooses a sex and picks a village through the search screen, then resumes the form. submit
 * presses the sure button and polls for the dialog titled with the success text. The test goes
 * through each refusal toast and the agreement page, then checks the stored house fields and the
 * return to the buy tab. Last, it opens the new house's viewing-way screen from my entrusts, saves
 * it, and checks the stored value.
 */
package com.renrora.incubator.entrust.fragment;

import static com.renrora.TestServer.click;
import static com.renrora.TestServer.text;
import static com.renrora.TestServer.type;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.Screens.tab;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.myEntrusts;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.entrust.activity.ChangeSeeApartmentWayActivity;
import com.renrora.incubator.entrust.activity.EntrustActivity;
import com.renrora.incubator.entrust.activity.MyEntrustActivity;
import com.renrora.incubator.entrust.activity.SearchVillageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Entrusting a house for sale, from the entrust tab. */
@RunWith(RobolectricTestRunner.class)
public class SellEntrustTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The entrust tab's form for the chosen kind, past its first step (owner, 女, and village). */
    static EntrustActivity formAfterStartStep(MainActivity main, boolean rent) throws Exception {
        // View is written out in full because it is not imported here.
        android.view.View tab = tab(main, R.id.btn_entrust);
        // The tab starts on selling, so only renting needs a click.
        if (rent) click(tab.findViewById(R.id.head_item2));
        click(tab.findViewById(R.id.entrust_button));
        EntrustActivity entrust = start(EntrustActivity.class, next(main, EntrustActivity.class));
        // For user 1 the name field comes already filled in.
        assertEquals("张业主", text(entrust, R.id.name_edit));

        click(entrust.findViewById(R.id.next_button));
        // Going on before a village is picked is refused with a toast.
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        // The sex selector's second item is the one stored as ownerSex "0" in the sale test.
        click(entrust.findViewById(R.id.sex_type_view).findViewById(R.id.head_item2));
        click(entrust.findViewById(R.id.select_village_name_view));
        SearchVillageActivity search = start(SearchVillageActivity.class, next(entrust, SearchVillageActivity.class));
        type(search, R.id.et_search, "花园");
        final ListView villages = (ListView) search.findViewById(R.id.listview);
        TestServer.waitUntil(() -> villages.getAdapter().getCount() == 1);
        click(villages.getAdapter().getView(0, null, villages).findViewById(R.id.village_name));
        assertTrue(search.isFinishing());
        // the form was left for the search and is resumed on the way back
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(entrust);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(entrust);
        // Running the main looper lets work posted on resume show the picked village before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("朝阳花园", text(entrust, R.id.village_name_text));
        // The second next moves on to the house details step, which callers fill in.
        click(entrust.findViewById(R.id.next_button));
        return entrust;
    }

    /** Submits the form and waits for the server's answer: the success dialog. */
    static Dialog submit(EntrustActivity entrust) {
        click(entrust.findViewById(R.id.sure_button));
        // Polls the newest dialog. It may be null, or it may be one of the pickers without the
        // title view, so only the dialog whose title is the success text ends the wait.
        TestServer.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView title = d == null ? null : (TextView) d.findViewById(R.id.title);
            return title != null && "委托成功".equals(title.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void entrustsAHouseForSale() throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EntrustActivity entrust = formAfterStartStep(main, false);

        click(entrust.findViewById(R.id.sure_button));
        // The form checks its fields in order; the block number comes first.
        assertEquals("请输入楼号", ShadowToast.getTextOfLatestToast());
        type(entrust, R.id.block_number_edit, "3");
        type(entrust, R.id.unit_number_edit, "2");
        type(entrust, R.id.room_number_edit, "1201");
        type(entrust, R.id.current_floor_edit, "12");
        type(entrust, R.id.total_floor_edit, "18");
        type(entrust, R.id.area_edit, "80");
        // The price is in units of ten thousand. With an area of 80, 240 gives a stored unitPrice
        // of 240 × 10000 / 80 = 30000.
        type(entrust, R.id.house_price_edit, "240");
        click(entrust.findViewById(R.id.sure_button));
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());
        click(entrust.findViewById(R.id.house_type_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The untouched picker's default is stored as two bedrooms.
        assertEquals("2室1厅1卫", text(entrust, R.id.house_type_text));
        click(entrust.findViewById(R.id.house_date_view));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("满五", text(entrust, R.id.house_date_text));

        click(entrust.findViewById(R.id.agreement_text));
        // The agreement link opens a web screen with the agreement's title.
        WebActivityActivity agreement = start(WebActivityActivity.class, next(entrust, WebActivityActivity.class));
        assertEquals("委托协议", text(agreement, R.id.btn_title_center));
        // The agreement starts accepted, so this click clears it and the next submit is refused;
        // the second click accepts it again.
        click(entrust.findViewById(R.id.agreement_icon));
        click(entrust.findViewById(R.id.sure_button));
        assertEquals("你未同意协议", ShadowToast.getTextOfLatestToast());
        click(entrust.findViewById(R.id.agreement_icon));

        Dialog done = submit(entrust);
        JSONObject house = TestServer.server.store.find("houses", "roomNumber", "1201");
        assertEquals("1", house.getString("ownerID"));
        assertEquals("0", house.getString("ownerSex"));
        assertEquals(1, house.getIntValue("houseType"));
        assertEquals("1", house.getString("villageId"));
        assertEquals(240, house.getIntValue("totalPrice"));
        assertEquals(30000, house.getIntValue("unitPrice"));
        assertEquals(2, house.getIntValue("bedroom"));
        assertEquals("1", house.getString("purchaseDate"));

        // The positive button finishes the form and leaves the main screen on its buy tab.
        click(done.findViewById(R.id.positiveButton));
        assertTrue(entrust.isFinishing());
        assertTrue(main.findViewById(R.id.btn_buy).isSelected());

        // the new house's viewing way: 预约看 is shown, and saved as shown
        MyEntrustActivity mine = myEntrusts(main);
        // The row's change-time view opens the viewing-way screen for that house.
        click(row(mine, house.getString("houseId")).findViewById(R.id.change_time_view));
        ChangeSeeApartmentWayActivity way = start(ChangeSeeApartmentWayActivity.class, next(mine, ChangeSeeApartmentWayActivity.class));
        // The third item is preselected, and saving it stores appointmentsType 3.
        assertTrue(way.findViewById(R.id.head_item3).isSelected());
        click(way.findViewById(R.id.save_button));
        TestServer.waitUntil(way::isFinishing);
        // house is the store's own object, so the saved value shows in it without another find.
        assertEquals(3, house.getIntValue("appointmentsType"));
    }
}
