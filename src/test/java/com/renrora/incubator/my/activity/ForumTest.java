/*
 * Opens ForumActivity with a plain intent and checks it against TestServer's forum data. The first
 * page shows ten topics plus the activities banner, and a second load brings the list to twelve. A
 * topic row and a banner page each start an intent, and the test checks both. topics unwraps the
 * HeaderViewListAdapter around the list's own adapter, so counts and positions are those of the
 * topics alone.
 */
package com.renrora.incubator.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.my.model.TopicItem;
import com.renrora.view.SimpleXListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forum list as the me tab's entry opens it: the activities' banner and the paged topics. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("1");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static ListAdapter topics(SimpleXListView list) {
        // Positions in the wrapped adapter are topic indices, with 0 as the first topic.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The started ForumActivity as MyFragment's forum entry starts it. */
    static ForumActivity openForum() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class);
        return Robolectric.buildActivity(ForumActivity.class, intent).setup().get();
    }

    @Test
    public void showsActivitiesAndPagedTopicsAndOpensThem() {
        final ForumActivity a = openForum();
        final SimpleXListView list = (SimpleXListView) a.findViewById(R.id.listview);
        // The topics and the banner load separately, so the test waits for both.
        TestServer.waitUntil(() -> topics(list).getCount() == 10 && a.convenientBanner.getVisibility() == View.VISIBLE);
        assertEquals("新房入住分享", ((TopicItem) topics(list).getItem(0)).getTitle());

        // Going from 10 to 12 means the second page brought two topics.
        list.startLoadMore();
        TestServer.waitUntil(() -> topics(list).getCount() == 12);

        // a topic row opens the user topic
        View row = topics(list).getView(0, null, list);
        row.findViewById(R.id.ll_itemview).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TopicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user", next.getStringExtra("type"));
        // The user topic's id travels as topicId.
        assertEquals("712", next.getStringExtra("topicId"));

        // a banner page opens the system activity
        ViewGroup pager = (ViewGroup) a.convenientBanner.getChildAt(0);
        View page = null;
        // Pages are searched by title, not by position. The last match wins, and if none matches,
        // page stays null and the click below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = (TextView) pager.getChildAt(i).findViewById(R.id.tv_message);
            if ("业主交流会".equals(title.getText().toString())) page = pager.getChildAt(i);
        }
        page.performClick();
        next = shadowOf(a).getNextStartedActivity();
        // A system activity's id travels as activityId.
        assertEquals("system", next.getStringExtra("type"));
        assertEquals("801", next.getStringExtra("activityId"));
    }
}
