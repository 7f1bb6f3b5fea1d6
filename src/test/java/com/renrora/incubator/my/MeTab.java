package com.renrora.incubator.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Test support: opens a screen the way the app does, from MainActivity's me tab. */
public final class MeTab {

    /** Clicks the me tab's entry and starts the screen it asks for (which must be cls). */
    public static <T extends Activity> T open(int entryId, Class<T> cls) {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), entryId, cls);
    }

    public static <T extends Activity> T open(MainActivity main, int entryId, Class<T> cls) {
        main.findViewById(R.id.btn_my).performClick();
        main.findViewById(entryId).performClick();
        return next(main, cls);
    }

    /** The screen that activity asked for last (which must be cls), started. */
    public static <T extends Activity> T next(Activity activity, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.settle();
        return screen;
    }

    /** The last showing dialog whose message (R.id.message) contains the text; null if none. */
    public static Dialog dialogSaying(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            TextView message = (TextView) d.findViewById(R.id.message);
            if (d.isShowing() && message != null && message.getText().toString().contains(text)) return d;
        }
        return null;
    }

    /** The last showing dialog that has the view; null if none. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    /** The list's own items, without its header and footer views. */
    public static int items(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view of item i, as the list's adapter binds it. */
    public static android.view.View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }
}
