/*
 * Drives TopicInfoActivity under Robolectric against TestServer, logged in as user 1, once for a
 * user topic and once for a system activity. Each test opens the screen with an intent carrying a
 * type and an id extra, waits for the reply list to fill, then checks the header fields and the
 * reply rows. It then posts replies through the edit box and submit button and waits for the list
 * to show them. The helpers read the list through its header-wrapping adapter, so positions count
 * replies only.
 */
package com.renrora.incubator.my.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.my.model.SystemTopicReplyItem;
import com.renrora.incubator.my.model.UserTopicReplyItem;
import com.renrora.view.SimpleXListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A topic or an activity with its replies, as the forum list opens it, and replying to it. */
@RunWith(RobolectricTestRunner.class)
public class TopicInfoTest {

    /**
     * The server is started and user 1 logged in before any activity is built, because every test
     * opens its screen right after and expects data in it.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("1");
    }

    /**
     * Stopping the server after each test means the next test's setUp starts it again.
     */
    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The key of the id extra depends on the type: the user topic passes topicId and the system
     * activity passes activityId, so callers name both the key and the value.
     */
    static TopicInfoActivity open(String type, String idName, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(idName, id);
        return Robolectric.buildActivity(TopicInfoActivity.class, intent).setup().get();
    }

    /**
     * SimpleXListView hands back a HeaderViewListAdapter. Unwrapping it gives the reply adapter,
     * so position 0 is the first reply rather than a header row.
     */
    static ListAdapter replies(TopicInfoActivity a) {
        SimpleXListView list = (SimpleXListView) a.findViewById(R.id.listview);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Sets the text and clicks submit without waiting, so each caller waits on the result it
     * expects.
     */
    static void send(TopicInfoActivity a, String text) {
        ((EditText) a.findViewById(R.id.edit_replay)).setText(text);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void userTopicShowsItsRepliesAndTakesAReplyAndAReplyToAReply() {
        final TopicInfoActivity a = open("user", "topicId", "712");
        TestServer.waitUntil(() -> replies(a).getCount() == 1);
        assertEquals("新房入住分享", a.tvTitle.getText().toString());
        assertEquals("分享一下入住的照片。", a.tvMessage.getText().toString());
        assertEquals("张业主", a.tvUserName.getText().toString());
        UserTopicReplyItem first = (UserTopicReplyItem) replies(a).getItem(0);
        assertEquals("恭喜乔迁", first.getContent());
        assertEquals("谢谢", first.getChilds().get(0).getContent());

        // Input of two spaces counts as empty: it is rejected with a toast, and the list keeps its
        // one reply.
        send(a, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        send(a, "房子真漂亮");
        TestServer.waitUntil(() -> replies(a).getCount() == 2);
        assertEquals("房子真漂亮", ((UserTopicReplyItem) replies(a).getItem(1)).getContent());
        // After a successful send the edit box is cleared.
        assertEquals("", ((EditText) a.findViewById(R.id.edit_replay)).getText().toString());

        // a row's reply button answers that reply: the answer shows under it
        SimpleXListView list = (SimpleXListView) a.findViewById(R.id.listview);
        // Builds row 1's view only to click its reply button, which points the next send at that
        // reply. The count stays 2 because the answer is added to that item's childs.
        replies(a).getView(1, null, list).findViewById(R.id.btn_replay).performClick();
        send(a, "谢谢夸奖");
        TestServer.waitUntil(() -> ((UserTopicReplyItem) replies(a).getItem(1)).getChilds().size() == 1);
        assertEquals(2, replies(a).getCount());
        assertEquals("谢谢夸奖", ((UserTopicReplyItem) replies(a).getItem(1)).getChilds().get(0).getContent());
    }

    @Test
    public void systemActivityShowsItsRepliesAndTakesAReply() {
        final TopicInfoActivity a = open("system", "activityId", "801");
        TestServer.waitUntil(() -> replies(a).getCount() == 1);
        assertEquals("业主交流会", a.tvTitle.getText().toString());
        // trim() limits the check to the message body, whatever whitespace surrounds it.
        assertEquals("本周六下午在海淀小区会所举办业主交流会。", a.tvMessage.getText().toString().trim());
        assertEquals("我会参加", ((SystemTopicReplyItem) replies(a).getItem(0)).getContent());

        send(a, "几点开始？");
        TestServer.waitUntil(() -> replies(a).getCount() == 2);
        // For the system activity the new reply is checked in the rendered row's tv_message, not
        // only in the adapter item.
        TextView content = (TextView) replies(a).getView(1, null, (SimpleXListView) a.findViewById(R.id.listview)).findViewById(R.id.tv_message);
        assertEquals("几点开始？", content.getText().toString());
    }
}
