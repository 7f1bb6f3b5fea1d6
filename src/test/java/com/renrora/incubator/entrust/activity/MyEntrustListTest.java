/*
 * Robolectric tests of the my-entrusts list screen for user 1 against the stub server. They cover
 * the loading tips, the server's items, the empty view when the user owns no houses, and the
 * exception view when the server is down. The last case then recovers through its refresh button
 * once a new server is up. shows checks a view by id and requires it to be really on screen.
 */
package com.renrora.incubator.entrust.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.obrorex.house.R;
import com.renrora.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A list screen on SimpleListViewControl: loading, the server's items, the empty view, and the
 * exception view with its refresh button when the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEntrustListTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Returns false when the layout has no such id. isShown also requires every ancestor to be
     * visible, so a visible child inside a hidden container does not count.
     */
    private static boolean shows(MyEntrustActivity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE && v.isShown();
    }

    @Test
    public void showsLoadingThenTheServersItems() throws Exception {
        TestServer.login("1");
        final MyEntrustActivity a;
        // The store's lock is held until the loading tips are seen, so a server answer that needs
        // that lock cannot replace them first.
        synchronized (TestServer.server.store) {
            a = Robolectric.buildActivity(MyEntrustActivity.class).setup().get();
            TestServer.waitUntil(() -> shows(a, R.id.txt_tips));
        }
        final ListView list = (ListView) a.findViewById(R.id.listview);
        TestServer.waitUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals(true, list.isShown());
    }

    @Test
    public void showsTheEmptyViewForAnEmptyAnswer() throws Exception {
        TestServer.login("1");
        // Moving every house to owner 9 leaves user 1 with none, so the server answers with an
        // empty list.
        TestServer.server.store.where("houses", h -> true).forEach(h -> h.put("ownerID", "9"));
        final MyEntrustActivity a = Robolectric.buildActivity(MyEntrustActivity.class).setup().get();
        TestServer.waitUntil(() -> shows(a, R.id.view_no_data));
    }

    @Test
    public void showsTheExceptionViewWhenTheServerIsDownAndRefreshesFromIt() throws Exception {
        TestServer.login("1");
        // The server is stopped before the screen is built, so its first request fails.
        TestServer.stop();
        final MyEntrustActivity a = Robolectric.buildActivity(MyEntrustActivity.class).setup().get();
        TestServer.waitUntil(() -> shows(a, R.id.btn_exception_tips));
        // A fresh seeded stub starts on port 0, meaning any free port. Its address goes into the
        // property the app's Apis reads, so the next request reaches it; tearDown stops this new
        // server.
        TestServer.server = new stubserver.StubServer(stubserver.Store.seeded());
        System.setProperty(com.renrora.http.Apis.SERVER_PROPERTY, TestServer.server.start(0));
        // The refresh must reissue the request and replace the exception view with the list.
        a.findViewById(R.id.btn_refresh).performClick();
        final ListView list = (ListView) a.findViewById(R.id.listview);
        TestServer.waitUntil(() -> list.isShown() && list.getAdapter().getCount() > 1);
    }
}
