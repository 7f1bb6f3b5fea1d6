/*
 * Covers the start of the app: the guide pages, the splash screen's choice of next screen, tab
 * switching in MainActivity and the printed trace of the start command. Each test reads the screen
 * an activity started through next, which takes the class name from Robolectric's record of
 * started activities. The guide shows its pages only on the first start; a later build finishes at
 * once and goes to the splash. The splash waits before choosing between login and the main screen,
 * so the main looper is advanced past that delay.
 */
package com.renrora.incubator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.obrorex.house.R;
import com.renrora.AppStart;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.buying.RentingHouseFragment;
import com.renrora.incubator.entrust.Screens;
import com.renrora.incubator.entrust.fragment.EntrustFragment;
import com.renrora.incubator.event.MainActivityChangeEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Throws a NullPointerException if the activity started nothing, which fails the test.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsGuidePagesThenSplashAndLaterStartSkipsThem() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        // Four guide pages.
        assertEquals(4, pager.getAdapter().getCount());
        // viewsCache holds the page views, and the start button is on the last page, index 3.
        guide.viewsCache.get(3).findViewById(R.id.btn_start_app).performClick();
        assertEquals(SplashActivity.class.getName(), next(guide));

        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The second guide finishes during setup, which shows the first start was remembered.
        assertTrue(later.isFinishing());
        assertEquals(SplashActivity.class.getName(), next(later));
    }

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing two seconds of main looper time lets the splash's delayed switch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With nobody logged in, the splash goes to login.
        assertEquals(LoginActivity.class.getName(), next(splash));

        TestServer.login("2");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After a login, the same splash goes to the main screen.
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void mainSwitchesTabsByTabBarAndByEvent() throws Exception {
        TestServer.login("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rent tab both marks its button as selected and shows the renting fragment.
        main.findViewById(R.id.btn_rent).performClick();
        assertTrue(main.findViewById(R.id.btn_rent).isSelected());
        assertTrue(shown(main) instanceof RentingHouseFragment);

        // An event with index 2 selects the entrust tab without any click.
        EventBus.getDefault().post(new MainActivityChangeEvent(2));
        // Idling runs work posted to the main thread before the tab state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.btn_entrust).isSelected());
        assertTrue(shown(main) instanceof EntrustFragment);
    }

    private static Object shown(MainActivity main) throws Exception {
        android.support.v4.app.Fragment f = Screens.current(main);
        // Returns the current fragment only if it is added and not hidden, otherwise null, so the
        // instanceof checks fail for a fragment that exists but is not visible.
        return f.isAdded() && !f.isHidden() ? f : null;
    }

    @Test
    public void startCommandPrintsTheScreenItReaches() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // stdout is redirected to a buffer, with UTF-8 encoding and auto-flush, to capture what
        // the start command prints.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new AppStart().start();
        } finally {
            // The original stdout is restored even if start throws, so later tests still print
            // normally.
            System.setOut(out);
        }
        // The command prints the screen it reaches, and on a first start that screen is the guide.
        assertTrue(printed.toString("UTF-8").contains("screen: " + GuideActivity.class.getName()));
    }
}
