/*
 * Drives LoginActivity's QQ and WeChat buttons under Robolectric against TestServer, with the
 * third-party identity supplied through the qq.openid and wechat.code system properties. Each test
 * checks which screen the sign-in starts, then reads the server's store and UserManager's shared
 * state for the account and token. setUp starts the server before building the login screen.
 * started follows navigation and is also used by other test classes.
 */
package com.renrora.incubator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.obrorex.house.wxapi.WXEntryActivity;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.my.activity.AlterUserInfoActivity;
import com.renrora.incubator.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Signing in with QQ and WeChat from the login screen: a first sign-in creates the account and
 * goes to the profile screen, a later one to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {
    /**
     * Replaced partway through the QQ test, so tearDown destroys whichever login screen is
     * current.
     */
    private ActivityController<LoginActivity> login;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // setup() runs create, start and resume, so the buttons are laid out and can take clicks.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void tearDown() {
        login.destroy();
        // System properties are JVM-wide, so clearing them keeps a later test from signing in with
        // this identity.
        System.clearProperty("qq.openid");
        System.clearProperty("wechat.code");
        TestServer.stop();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent started(Activity activity) {
        // Peeking does not consume the intent; getNextStartedActivity then pops it, so a second
        // call returns the screen started after this one.
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void qqSignInCreatesTheAccountFirstThenOpensMain() {
        System.setProperty("qq.openid", "qq-7");
        login.get().findViewById(R.id.btn_qq).performClick();
        Intent first = started(login.get());
        assertEquals(AlterUserInfoActivity.class.getName(), first.getComponent().getClassName());
        // The extra must be present and true, because an absent extra yields the false default and
        // fails.
        assertTrue(first.getBooleanExtra("thirdPart", false));
        // The server created exactly this account, and its token must be the one UserManager now
        // holds.
        JSONObject user = TestServer.server.store.find("users", "qqOpenid", "qq-7");
        assertEquals(user.getString("token"), UserManager.INSTANCE.getToken());
        assertEquals("1", UserManager.INSTANCE.getUser().getHasQQ());

        assertTrue(login.get().isFinishing());

        // The record is edited in place in the server's store; a second sign-in with the same
        // openid is then expected to open MainActivity instead of the profile screen.
        user.put("nickname", "小七");
        login.destroy();
        // A fresh login screen is needed because the first one is already finishing.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.btn_qq).performClick();
        assertEquals(MainActivity.class.getName(), started(login.get()).getComponent().getClassName());
        // Signing in again must reuse the account, not add a second one with the same openid.
        assertEquals(1, TestServer.server.store.where("users", u -> "qq-7".equals(u.getString("qqOpenid"))).size());
    }

    @Test
    public void wechatSignInGoesThroughTheEntryScreen() {
        System.setProperty("wechat.code", "wx-8");
        login.get().findViewById(R.id.btn_wechat).performClick();
        // WeChat does not go straight to the profile screen; the login screen first starts
        // WXEntryActivity.
        Intent answer = started(login.get());
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity with that intent lets it carry on the sign-in.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        // The profile screen is started by the login screen, not by WXEntryActivity, so it is read
        // from login's shadow.
        assertEquals(AlterUserInfoActivity.class.getName(), started(login.get()).getComponent().getClassName());
        assertEquals("1", UserManager.INSTANCE.getUser().getHasWechat());
    }
}
