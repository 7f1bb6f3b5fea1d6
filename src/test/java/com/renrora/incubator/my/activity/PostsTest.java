/*
 * Tests writing a forum topic as user 1. openPosts reaches the posting screen through the forum's
 * title-bar button, and fill types the title and message. The first test picks an image by posting
 * a SelectImagInfo on the default EventBus and sends the topic. It then checks that the stored
 * topic's attachment URL names a stored image whose bytes equal the picked file, and that the
 * forum list shows the new topic first while keeping 10 rows. The second test shows that a blank
 * title or an empty message is refused with a toast and that no topic is stored.
 */
package com.renrora.incubator.my.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.base.SelectImagInfo;
import com.renrora.incubator.dialog.SelectImageDialog;
import com.renrora.incubator.my.model.TopicItem;
import com.renrora.view.SimpleXListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import de.greenrobot.event.EventBus;

/** Posting a new topic with an image from the forum list, which then shows it first. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("1");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Checks that the started intent targets PostsActivity before building the activity from it,
     * so a wrong target fails here and not at a later step.
     */
    static PostsActivity openPosts(ForumActivity forum) {
        forum.findViewById(R.id.btn_title_right).performClick();
        Intent intent = shadowOf(forum).getNextStartedActivity();
        assertEquals(PostsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PostsActivity.class, intent).setup().get();
    }

    static void fill(PostsActivity posts, String title, String message) {
        ((EditText) posts.findViewById(R.id.edit_title)).setText(title);
        ((EditText) posts.findViewById(R.id.edit_message)).setText(message);
    }

    @Test
    public void postsATopicWithAnImageThatTheListThenShows() throws Exception {
        final ForumActivity forum = ForumTest.openForum();
        final SimpleXListView list = (SimpleXListView) forum.findViewById(R.id.listview);
        // The first page is loaded before posting, so the later wait sees the list change to show
        // the new topic, not its initial fill.
        TestServer.waitUntil(() -> ForumTest.topics(list).getCount() == 10);
        final PostsActivity posts = openPosts(forum);

        // the first image slot opens the picker, which hands back a picked file
        posts.addImageFragment.getView().findViewById(R.id.img).performClick();
        // Only the picker dialog is asserted here; the pick itself comes from the event posted
        // below.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectImageDialog);
        // The picked file is a copy of an app drawable placed in the cache dir; the path is
        // relative to the working directory, and the bytes are compared later with the stored
        // upload.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Files.copy(Paths.get("src/main/res/drawable/default_avater.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        EventBus.getDefault().post(new SelectImagInfo(image.getPath(), 0));
        // The fragment takes the event and adds the file, so its image list then holds one entry.
        assertEquals(1, posts.addImageFragment.getImgs().size());

        fill(posts, "阳台改造", "阳台改成了书房。");
        posts.findViewById(R.id.btn_title_right).performClick();
        TestServer.waitUntil(posts::isFinishing);
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        JSONObject topic = TestServer.server.store.find("bbsTopics", "title", "阳台改造");
        String url = topic.getJSONArray("attachment").getJSONObject(0).getString("url");
        // The image ID is the text after id= in the attachment URL, and the + 3 skips over id=
        // itself; for a URL ending in ?id=7, the lookup uses 7.
        JSONObject stored = TestServer.server.store.find("bbsImages", "id", url.substring(url.indexOf("id=") + 3));
        assertArrayEquals(Files.readAllBytes(image.toPath()), stored.getBytes("bytes"));

        TestServer.waitUntil(() -> "阳台改造".equals(((TopicItem) ForumTest.topics(list).getItem(0)).getTitle()));
        assertEquals("4", ((TopicItem) ForumTest.topics(list).getItem(0)).getTopicState());
        // The count is still 10 after the new topic moves to the top.
        assertEquals(10, ForumTest.topics(list).getCount());
    }

    @Test
    public void anEmptyTitleOrMessageIsNotSent() throws Exception {
        final ForumActivity forum = ForumTest.openForum();
        PostsActivity posts = openPosts(forum);
        // A title of a single space is refused like an empty one, so blank input is checked after
        // trimming.
        fill(posts, " ", "内容");
        posts.findViewById(R.id.btn_title_right).performClick();
        assertEquals("请输入帖子标题", ShadowToast.getTextOfLatestToast());
        fill(posts, "标题", "");
        posts.findViewById(R.id.btn_title_right).performClick();
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        assertFalse(posts.isFinishing());
        // The store still holds its 12 topics, so neither refused attempt reached the server.
        assertEquals(12, TestServer.server.store.list("bbsTopics").size());
    }
}
