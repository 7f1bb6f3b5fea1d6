/*
 * Tests the settings screen as user 1. settings builds MainActivity into the main field, opens the
 * me tab and then its settings entry; settingsClick does the same and clicks one item. The tests
 * cover feedback, which must not be empty and is stored for the user, and the praise toast with
 * the about screen. They also cover update checks answered from the server's versions records.
 * Last, log out finishes both screens, clears the login, the push alias and the chat connection,
 * and starts the login screen.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.my.MeTab.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The settings screen, opened from the me tab: feedback, praise, about us, check for updates and
 * log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by settings so that logsOut can check the main screen finishes too.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("1");
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The me tab's settings entry. */
    SettingActivity settings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btn_my);
        click(main, R.id.btn_setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void sendsFeedback() {
        OpinionActivity opinion = next(settingsClick(R.id.tv_opinion), OpinionActivity.class);
        click(opinion, R.id.btn_opinion_submit);
        // Submitting empty feedback is refused at once with a toast, before any request.
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.txt_opinion)).setText("地图找房很好用");
        click(opinion, R.id.btn_opinion_submit);
        TestServer.waitUntil(opinion::isFinishing);
        assertEquals("您的意见已经提交，感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
        JSONObject feedback = TestServer.server.store.list("feedbacks").get(0);
        assertEquals("1", feedback.getString("fbUserId"));
        assertEquals("地图找房很好用", feedback.getString("fbContent"));
    }

    SettingActivity settingsClick(int id) {
        SettingActivity settings = settings();
        click(settings, id);
        return settings;
    }

    @Test
    public void praisesAndShowsAboutUs() {
        SettingActivity settings = settingsClick(R.id.tv_zan);
        assertEquals("感谢您的支持！", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.tv_about_us);
        next(settings, AboutUsActivity.class);
    }

    @Test
    public void checksForUpdatesAtTheServer() {
        SettingActivity settings = settingsClick(R.id.tv_check_update);
        TestServer.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject newer = new JSONObject();
        newer.put("platform", "android");
        newer.put("versionCode", 2);
        newer.put("versionName", "1.1");
        // The first check, with no newer record, reports the app as current. Inserting an android
        // record with versionCode 2 makes the second check report version 1.1.
        TestServer.server.store.insert("versions", "id", newer);
        click(settings, R.id.tv_check_update);
        TestServer.waitUntil(() -> "发现新版本 1.1，请更新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logsOut() {
        // The chat connection and push alias are set first, so the checks below show that log out
        // undid both.
        RongIM.connect("tok-1", null);
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), "1", null);
        SettingActivity settings = settingsClick(R.id.btn_exit);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // An empty alias shows log out cleared the alias set above.
        assertEquals("", JPushInterface.getAlias());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        next(settings, LoginActivity.class);
    }
}
