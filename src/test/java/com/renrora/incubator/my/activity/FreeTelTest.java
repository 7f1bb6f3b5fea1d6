/*
 * Follows user 2, whose free-call count is set to zero in the store before login, through
 * FreeTelActivity. The screen shows no calls left. A share picked from the share dialog raises the
 * count by one in UserManager and on the server, and a share event posted afterwards changes
 * nothing. A second visit from a new MainActivity shows the new count, and the rent button
 * finishes the screen and selects the rent tab on that MainActivity.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WeiChatShareInfo;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.my.MeTab;
import com.renrora.incubator.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** Free calls: none left, a share earns one, and the buttons go to the buying or renting tab. */
@RunWith(RobolectricTestRunner.class)
public class FreeTelTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void noCallsLeftThenAShareEarnsOneAndButtonsGoToTheTabs() throws Exception {
        // Set before login, so the logged-in user starts with 0 calls.
        TestServer.server.store.find("users", "userID", "2").put("call_count", 0);
        TestServer.login("2");
        FreeTelActivity a = MeTab.open(R.id.btn_my_free_tel, FreeTelActivity.class);
        assertEquals("0", ((TextView) a.findViewById(R.id.txt_surplus)).getText().toString());
        assertEquals(true, a.findViewById(R.id.rl_no_chance).isShown());

        a.findViewById(R.id.btn_share).performClick();
        // Picks the share dialog's third item.
        dialogWith(R.id.txt_item3).findViewById(R.id.txt_item3).performClick();
        // The count rises asynchronously, so the test waits on UserManager first and then checks
        // the store.
        TestServer.waitUntil(() -> UserManager.INSTANCE.getUser().getCall_count() == 1);
        assertEquals(1, TestServer.server.store.find("users", "userID", "2").getIntValue("call_count"));
        // a later share, made elsewhere, earns nothing here
        EventBus.getDefault().post(new WeiChatShareInfo(true));
        // The store must still hold 1 after the extra event has had time to be handled.
        TestServer.settle();
        assertEquals(1, TestServer.server.store.find("users", "userID", "2").getIntValue("call_count"));

        // This MainActivity is kept so its tab selection can be read after FreeTelActivity
        // finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        a = MeTab.open(main, R.id.btn_my_free_tel, FreeTelActivity.class);
        assertEquals("1", ((TextView) a.findViewById(R.id.txt_surplus)).getText().toString());
        assertEquals(true, a.findViewById(R.id.rl_has_chance).isShown());
        a.findViewById(R.id.btn_rent).performClick();
        // Runs the work the rent click posted before checking the finish and the tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, a.isFinishing());
        assertEquals(true, main.findViewById(R.id.btn_rent).isSelected());
    }
}
