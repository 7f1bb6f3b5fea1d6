/*
 * Checks the me tab of MainActivity under Robolectric in three login states: logged out, user 1 as
 * an owner and user 2 as a non-owner. Each test builds MainActivity, clicks the tab button, then
 * checks which views are shown and clicks entries. opens() reports the class of the activity a
 * click started, after idling the main looper so that posted work runs first. Unread flags and a
 * push jump are driven by posting events on the default EventBus and idling the looper before
 * checking.
 */
package com.renrora.incubator.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.WebActivityActivity;
import com.renrora.incubator.entrust.activity.MyEntrustActivity;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.event.NoticeUnreadEvent;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.my.activity.FreeTelActivity;
import com.renrora.incubator.my.activity.HouseComputerActivity;
import com.renrora.incubator.my.activity.HousePurchaseNoticeActivity;
import com.renrora.incubator.my.activity.MyConcernActivity;
import com.renrora.incubator.my.activity.MyNotificationActivity;
import com.renrora.incubator.my.activity.MyPlanActivity;
import com.renrora.incubator.my.activity.TradeAgentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** The me tab as MainActivity shows it: logged out, owner and non-owner, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Only the server is started here; each test logs in for itself, or not at all for the
     * logged-out case.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist before the
     * tab button is clicked.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_my).performClick();
        return main;
    }

    /**
     * Idling the main looper lets click handlers that post their work finish.
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started; if nothing was started it returns null and the test fails on getComponent.
     */
    private static String opens(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * isShown is true only if the view and every ancestor are visible, so it reflects the whole
     * layout branch and not just the view's own visibility.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    @Test
    public void loggedOutSeesLoginAndEntriesSendToLogin() {
        MainActivity main = meTab();
        assertEquals(true, shown(main, R.id.btn_login));
        assertEquals(true, shown(main, R.id.ll_no_owner));
        // Logged out, every personal entry leads to LoginActivity, while the purchase calculator
        // opens without a login.
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.btn_my_concern));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.btn_my_plan));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.btn_my_notification));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.btn_my_free_tel));
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.user_identity));
        assertEquals(HouseComputerActivity.class.getName(), opens(main, R.id.btn_house_purchase_computer));
    }

    @Test
    public void ownerSeesOwnerLayoutNoticeFlagAndOpensScreens() throws Exception {
        TestServer.login("1");
        MainActivity main = meTab();
        assertEquals("张业主", ((TextView) main.findViewById(R.id.user_nickname)).getText().toString());
        assertEquals(true, shown(main, R.id.rl_owner));
        assertEquals(false, shown(main, R.id.ll_no_owner));
        assertEquals(false, shown(main, R.id.notice_unread));
        // The notice flag is hidden until this event arrives. Idling the looper lets main-thread
        // handling finish before the flag is checked.
        EventBus.getDefault().post(new NoticeUnreadEvent(1, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, shown(main, R.id.notice_unread));

        assertEquals(MyEntrustActivity.class.getName(), opens(main, R.id.btn_my_entrust));
        assertEquals(MyNotificationActivity.class.getName(), opens(main, R.id.btn_my_notification));
        assertEquals(FreeTelActivity.class.getName(), opens(main, R.id.btn_my_free_tel));
        assertEquals(HousePurchaseNoticeActivity.class.getName(), opens(main, R.id.btn_house_purchase_notice));
        // The trade agent entry opens the generic web screen, not TradeAgentActivity.
        assertEquals(WebActivityActivity.class.getName(), opens(main, R.id.btn_trade_agent));
    }

    @Test
    public void nonOwnerOpensConcernsAndPlanSwitchesIdentityAndFollowsAPushJump() throws Exception {
        TestServer.login("2");
        MainActivity main = meTab();
        assertEquals(true, shown(main, R.id.ll_no_owner));
        assertEquals(false, shown(main, R.id.rl_owner));
        // The other-unread event with its last flag true makes the tour badge appear for the
        // non-owner.
        EventBus.getDefault().post(new MyOtherUnreadEvent(2, 0, "", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, shown(main, R.id.tour_unread));
        assertEquals(MyConcernActivity.class.getName(), opens(main, R.id.btn_my_concern));
        assertEquals(MyPlanActivity.class.getName(), opens(main, R.id.btn_my_plan));

        // Clicking the identity entry switches to the owner layout in place, without starting a
        // screen.
        main.findViewById(R.id.user_identity).performClick();
        assertEquals(true, shown(main, R.id.rl_owner));

        // The bundle mimics a push message with from set to JPush, toType 2 and identity 2. It
        // rides on a MainActivityChangeEvent built with 4, which makes MainActivity start
        // MyPlanActivity.
        Bundle push = new Bundle();
        push.putString("from", "JPush");
        push.putInt("toType", 2);
        push.putInt("identity", 2);
        MainActivityChangeEvent jump = new MainActivityChangeEvent(4);
        jump.setBundle(push);
        EventBus.getDefault().post(jump);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyPlanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After the jump, the logged-in user's current identity reads 0.
        assertEquals(0, com.renrora.incubator.user.UserManager.INSTANCE.getUser().getCurrent_identity());
    }

    @Test
    public void tradeAgentOpensWithItsTitle() {
        // TradeAgentActivity is built directly rather than reached through the tab, so only its
        // title text is checked.
        TradeAgentActivity a = Robolectric.buildActivity(TradeAgentActivity.class).setup().get();
        assertEquals("交易专员", ((TextView) a.findViewById(R.id.btn_title_center)).getText().toString());
    }
}
