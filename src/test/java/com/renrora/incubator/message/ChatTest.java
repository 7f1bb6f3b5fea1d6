/*
 * Checks that MainActivity, for a user logged in through TestServer, registers the push alias and
 * connects the RongIM client with the token the server issued. It also checks that RongIMUtil's
 * private chat opens ConversationActivity titled with the given name. The chat helper does the
 * shared setup and navigation. Each test then waits for the other side's profile to reach LiteSql
 * and RongIM's user info.
 */
package com.renrora.incubator.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.App;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.RongIMUtil;
import com.renrora.sql.LiteSql;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/** Chat: the main screen connects the IM with the server's token; a chat opens with the other side's profile. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Logging out first keeps a connection left over from an earlier test from satisfying the
        // CONNECTED wait in chat.
        RongIM.getInstance().logout();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The main screen of a logged-in user: push alias and IM connection made; a chat opened from it. */
    private static ConversationActivity chat(String targetId, String title) throws Exception {
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat is started only once the connection is up.
        TestServer.waitUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        RongIMUtil.INSTANCE.startPrivateChat(main, targetId, title, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Resolving through the package manager instead of reading getComponent accepts the intent
        // whether it names the class or is matched by a filter.
        assertEquals(ConversationActivity.class.getName(),
                App.getContext().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ConversationActivity a = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) a.findViewById(R.id.btn_title_center)).getText().toString());
        return a;
    }

    @Test
    public void opensAChatOverTheServersImConnectionWithTheOtherSidesProfile() throws Exception {
        // The avatar URL points at the test server and is put on user 2's record before the chat,
        // so the profile fetched for the chat carries it.
        String avatar = TestServer.server.base() + "user/portrait?userID=2";
        TestServer.server.store.find("users", "userID", "2").put("portrait_url", avatar);
        chat("2", "李买家");
        assertEquals("1", JPushInterface.getAlias());
        // The IM token the server issued for user 1 must be the one stored on the logged-in user.
        String token = TestServer.server.store.find("imTokens", "userID", "1").getString("rong_token");
        assertEquals(token, UserManager.getInstance().getUser().getRongtoken());
        assertEquals("1", RongIMClient.getInstance().getCurrentUserId());

        LiteSql sql = new LiteSql(App.getContext());
        // The profile arrives asynchronously, so the test waits until user 2's row exists locally.
        TestServer.waitUntil(() -> !sql.query(UserInfo.class, "userID", "2").isEmpty());
        assertEquals("李买家", sql.query(UserInfo.class, "userID", "2").get(0).getNickname());
        assertEquals("李买家", RongIM.getInstance().getUserInfo("2").getName());
        // The portrait URI must match the stored URL string exactly.
        assertEquals(avatar, RongIM.getInstance().getUserInfo("2").getPortraitUri().toString());
    }

    /** An id that is no user is looked up as an attache; one without an avatar is shown without. */
    @Test
    public void aTargetThatIsNoUserIsTheAttache() throws Exception {
        // Removing the field gives the attache no avatar.
        TestServer.server.store.find("attaches", "aId", "31").remove("thumbPortraitUrl");
        chat("31", "王交易专员");
        LiteSql sql = new LiteSql(App.getContext());
        // Waits for any AttachInfo row, not one keyed to 31.
        TestServer.waitUntil(() -> !sql.query(AttachInfo.class).isEmpty());
        assertEquals("王交易专员", RongIM.getInstance().getUserInfo("31").getName());
        // An attache without an avatar has a null portrait, not an empty URI.
        assertNull(RongIM.getInstance().getUserInfo("31").getPortraitUri());
    }
}
