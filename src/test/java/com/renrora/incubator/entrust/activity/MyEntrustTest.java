/*
 * Robolectric tests of the my-entrusts screen opened from the me tab of the main screen. They
 * check the houses user 1 owns, one row's texts, the editing intent for a sale house, and the
 * return to the entrust tab. The helpers myEntrusts, row and text are shared: SigningManagerTest
 * and SellEntrustTest import them to reach a house's row.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My entrusts, from the me tab: the user's houses, each opening its editing screen. */
@RunWith(RobolectricTestRunner.class)
public class MyEntrustTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** My entrusts, opened from the me tab of the main screen, with the server's list in. */
    public static MyEntrustActivity myEntrusts(MainActivity main) throws Exception {
        // tab selects the me tab and returns its view; the click queues the intent that next then
        // fetches.
        click(tab(main, R.id.btn_my).findViewById(R.id.btn_my_entrust));
        final MyEntrustActivity mine = start(MyEntrustActivity.class, next(main, MyEntrustActivity.class));
        // Waits for the server's first answer, so callers can rely on the adapter already holding
        // the houses.
        TestServer.waitUntil(() -> mine.adapter.getCount() > 0);
        return mine;
    }

    /** The row of the house in my entrusts, as its list binds it. */
    public static View row(MyEntrustActivity mine, String houseId) {
        // Scans the adapter for the house and asks it for a newly bound row, passing a null
        // convertView. The returned view is therefore not attached to the list. A missing house
        // fails the test with an AssertionError naming its id.
        ListView list = (ListView) mine.findViewById(R.id.listview);
        for (int i = 0; i < mine.adapter.getCount(); i++) {
            if (houseId.equals(mine.adapter.getItem(i).getHouseId())) return mine.adapter.getView(i, null, list);
        }
        throw new AssertionError("no house " + houseId);
    }

    static String text(View parent, int id) {
        // Fails with a ClassCastException if the id is not a TextView and with a
        // NullPointerException if the row lacks it.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersHousesOpensOneAndGoesToTheEntrustTab() throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyEntrustActivity mine = myEntrusts(main);
        // Exactly two: the sale house 101 and the rent house 102.
        assertEquals(2, mine.adapter.getCount());
        View sale = row(mine, "101");
        assertEquals("朝阳花园", text(sale, R.id.village_name));
        assertEquals("300万", text(sale, R.id.price_text));
        assertEquals("即时看", text(sale, R.id.appointments_type2));
        assertEquals("5000元/月", text(row(mine, "102"), R.id.price_text));

        click(sale.findViewById(R.id.info_view));
        Intent edit = next(mine, EditEntrustActivity.class);
        assertEquals("101", edit.getStringExtra("houseID"));
        // issueType 1 marks the sale house; the rent flow in RentalEntrustTest expects 2.
        assertEquals(1, edit.getIntExtra("issueType", 0));

        // The go-to-entrust button must finish this screen and leave the main screen on its
        // entrust tab.
        click(mine.findViewById(R.id.btn_goto_entrust));
        assertTrue(mine.isFinishing());
        assertTrue(main.findViewById(R.id.btn_entrust).isSelected());
    }
}
