package com.renrora.incubator.entrust;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;

import org.robolectric.Robolectric;

/**
 * Test support for the entrust screens: the main screen's tabs and the screen an activity starts
 * next.
 */
public final class Screens {

    /** The main screen's current tab. */
    public static Fragment current(MainActivity main) throws Exception {
        java.lang.reflect.Field current = MainActivity.class.getDeclaredField("current");
        current.setAccessible(true);
        return (Fragment) current.get(main);
    }

    /** The main screen, switched to the tab of its tab bar's button; the tab's view. */
    public static View tab(MainActivity main, int button) throws Exception {
        TestServer.click(main.findViewById(button));
        return current(main).getView();
    }

    /** The activity that the given one started next, which must be of the class. */
    public static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity of the intent as the app would, its first answers in. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.settle();
        return activity;
    }
}
