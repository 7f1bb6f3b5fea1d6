package com.renrora;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrora.http.Apis;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Test support: the stub server in-process on a free port, the app pointed at it, and waiting for
 * the answers of the http layer.
 */
public final class TestServer {
    public static StubServer server;

    public static StubServer start() throws Exception {
        server = new StubServer(Store.seeded());
        System.setProperty(Apis.SERVER_PROPERTY, server.start(0));
        resetUser(null);
        enableClicks();
        // screens of earlier tests, never destroyed, would still hear the bus's events
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        return server;
    }

    /**
     * ButterKnife's click guard is static and let go by a posted task: a test that ends before
     * that task runs would leave every later click dead.
     */
    private static void enableClicks() throws ReflectiveOperationException {
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** Clicks as a person would, one click a turn of the main looper, which is idled after. */
    public static void click(View view) {
        try {
            enableClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on the activity's view of that id. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the requests in flight (the http layer's, and those their answers start), their answers delivered. */
    @SuppressWarnings("unchecked")
    public static void settle() {
        try {
            Field field = Apis.class.getDeclaredField("client");
            field.setAccessible(true);
            com.loopj.android.http.AsyncHttpClient client = (com.loopj.android.http.AsyncHttpClient) field.get(null);
            Field requests = com.loopj.android.http.AsyncHttpClient.class.getDeclaredField("requestMap");
            requests.setAccessible(true);
            final java.util.Map<?, java.util.List<com.loopj.android.http.RequestHandle>> map =
                    (java.util.Map<?, java.util.List<com.loopj.android.http.RequestHandle>>) requests.get(client);
            waitUntil(() -> {
                synchronized (map) {
                    for (java.util.List<com.loopj.android.http.RequestHandle> handles : map.values()) {
                        synchronized (handles) {
                            for (com.loopj.android.http.RequestHandle h : handles) if (!h.isFinished()) return false;
                        }
                    }
                }
                return true;
            });
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Requests still running are let finish first: their answers would otherwise reach the next
     * test's looper and screens that are gone.
     */
    public static void stop() {
        settle();
        if (server != null) server.stop();
        server = null;
    }

    /** Idles the main looper until the condition holds (an answer arrives on a background thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** UserManager is a singleton that outlives one test's application: it is bound anew here. */
    public static void resetUser(User user) throws Exception {
        UserManager manager = UserManager.getInstance();
        set(manager, "liteSql", new LiteSql(App.getContext()));
        set(manager, "mUser", null);
        if (user != null) manager.add(user);
    }

    /** Logs in as a user of the seed, with the token the server knows. */
    public static User login(String userID) throws Exception {
        User user = com.alibaba.fastjson.JSON.parseObject(server.store.find("users", "userID", userID).toJSONString(), User.class);
        resetUser(user);
        return user;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
