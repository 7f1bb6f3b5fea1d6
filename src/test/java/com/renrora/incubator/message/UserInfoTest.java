/*
 * Checks how a profile reaches UserInfoActivity. A RongIMUtil lookup for an unknown id returns
 * null and starts UserInfoService. The test runs that service by hand with the started intent, and
 * the profile lands in LiteSql. UserInfoActivity, opened with the uid extra, then shows the stored
 * fields and loads the user's evaluations into its list. setUp logs in user 1 before each test.
 */
package com.renrora.incubator.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.App;
import com.renrora.incubator.utils.RongIMUtil;
import com.renrora.sql.LiteSql;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's profile: fetched by UserInfoService into LiteSql on a lookup miss, shown with their evaluations. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("1");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Looks the user up as the chat does; the miss starts UserInfoService, which stores the profile. */
    private static void fetch(String userID) {
        // A null result is the precondition for the miss path, so if the profile were already
        // stored the assertion fails here.
        assertEquals(null, RongIMUtil.INSTANCE.getUserInfoByID(userID));
        // Robolectric records started services instead of running them; the shadow application
        // hands over the intent.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        // create then startCommand(flags 0, startId 1) runs onStartCommand with that intent, which
        // does the fetch.
        Robolectric.buildService(UserInfoService.class, started).create().startCommand(0, 1);
        LiteSql sql = new LiteSql(App.getContext());
        // The fetch is asynchronous, so the test waits for the row to be stored.
        TestServer.waitUntil(() -> !sql.query(UserInfo.class, "userID", userID).isEmpty());
    }

    private static String text(UserInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredProfileWithCountsAndEvaluations() {
        fetch("2");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(App.getContext(), UserInfoActivity.class).putExtra("uid", "2")).setup().get();
        assertEquals("李买家", text(a, R.id.txt_nickname));
        assertEquals("女", text(a, R.id.txt_sex));
        assertEquals("6", text(a, R.id.txt_qppt_count));
        assertEquals("1", text(a, R.id.txt_break_count));
        ListView list = (ListView) a.findViewById(R.id.listview);
        // The adapter is set once the evaluations load, and exactly one evaluation is expected.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The rating must be 5 to within 0.01.
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.rating_bar)).getRating(), 0.01);
    }

    @Test
    public void aUserWithoutASexIsShownAsTheServerDefaults() {
        // Removing the field from the store must still show 女, the same text as the first test.
        TestServer.server.store.find("users", "userID", "2").remove("sex");
        fetch("2");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(App.getContext(), UserInfoActivity.class).putExtra("uid", "2")).setup().get();
        assertEquals("女", text(a, R.id.txt_sex));
    }
}
