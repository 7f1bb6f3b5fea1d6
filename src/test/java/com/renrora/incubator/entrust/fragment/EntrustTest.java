/*
 * Robolectric tests of the main screen's entrust tab. For user 1 the start button opens
 * EntrustActivity with action sell. Choosing the tab's second item relabels the button and
 * switches the action to rental. The title's right button opens a dialog whose confirm button
 * starts dialing the service number. A logged-out user pressing the start button is sent to the
 * login screen.
 */
package com.renrora.incubator.entrust.fragment;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.tab;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.entrust.activity.EntrustActivity;
import com.renrora.incubator.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The entrust tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void choosesSellingOrRentingAndDialsTheService() throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(main, R.id.btn_entrust);
        click(tab.findViewById(R.id.entrust_button));
        assertEquals("sell", next(main, EntrustActivity.class).getStringExtra("action"));

        // Choosing the second head item switches the tab to renting, which relabels the button.
        click(tab.findViewById(R.id.head_item2));
        assertEquals("开始出租", ((TextView) tab.findViewById(R.id.entrust_button)).getText().toString());
        click(tab.findViewById(R.id.entrust_button));
        assertEquals("rental", next(main, EntrustActivity.class).getStringExtra("action"));

        click(tab.findViewById(R.id.btn_title_right));
        // The dialog must be confirmed before anything is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // The dial intent only opens the dialer with the number filled in.
        Intent dial = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aLoggedOutUserIsSentToLogIn() throws Exception {
        // With no login call, the main screen starts with no user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, R.id.btn_entrust).findViewById(R.id.entrust_button));
        // next serves here as the only check, on the screen that was started.
        next(main, LoginActivity.class);
    }
}
