/*
 * Drives a push through the app's own receivers: a message broadcast carrying a schedule-notice
 * payload, then the opened-notification broadcast. Each is checked against the main screen's tabs,
 * the current user's unread flag and the plan screen that gets started. Every test gets a fresh
 * seeded stub server from TestServer in setUp, and tearDown stops it only after the requests still
 * in flight have finished.
 */
package com.renrora.incubator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.my.activity.MyPlanActivity;
import com.renrora.incubator.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** A push message: its broadcast marks the me tab's unread entries; opening it jumps to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** A schedule notice (noticeType 4) for a buyer (action_type 2), obj quoted as the push sends it. */
    private static final String EXTRAS = "{\"action_type\":\"2\",\"obj\":\"{\\\"noticeType\\\":4,\\\"houseId\\\":\\\"103\\\"}\"}";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sends the broadcast with the EXTRAS payload and an alert text, then idles the main looper,
     * because Robolectric delivers broadcasts on that looper; without the idle, the assertions
     * that follow would run before the receiver.
     */
    private static void push(String action) {
        app().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, EXTRAS)
                .putExtra(JPushInterface.EXTRA_ALERT, "您有新的看房预约"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageMarksTheMeTabAndItsNotificationOpensTheScreenItNames() throws Exception {
        // User 2 of the seed is made the current user before MainActivity is built.
        TestServer.login("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_my).performClick();

        push(JPushInterface.ACTION_MESSAGE_RECEIVED);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tour_unread).getVisibility());
        assertTrue(UserManager.getInstance().getUser().isHas_unread_notice_no_owner());

        // Moving to the buy tab first lets the isSelected check below show that opening the
        // notification switches back to the me tab.
        main.findViewById(R.id.btn_buy).performClick();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        assertTrue(main.findViewById(R.id.btn_my).isSelected());
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPlanActivity.class.getName(), plan.getComponent().getClassName());
        // Two starts are checked: MyPlanActivity is started from main, and MainActivity is started
        // through the application.
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The plan screen built from that started intent shows the third item's unread mark.
        MyPlanActivity a = Robolectric.buildActivity(MyPlanActivity.class, plan).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.item_unread3).getVisibility());
    }
}
