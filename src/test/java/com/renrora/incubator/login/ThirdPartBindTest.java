/*
 * Covers the bind rows of the profile screen for a logged-in user 2: the phone shown and the QQ
 * and WeChat bind buttons. setUp reaches the profile screen the way a user does, through the me
 * tab and the avatar, and keeps both activity controllers so tearDown can destroy them. The QQ
 * openid and the WeChat code come from the system properties qq.openid and wechat.code, which the
 * tests set before clicking and tearDown clears. A successful bind replaces a row's button with
 * its bound label, and a QQ already used by another account is refused.
 */
package com.renrora.incubator.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The bind rows of the profile screen (me tab, avatar): the phone, QQ and WeChat a user has
 * linked, and linking QQ or WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartBindTest {
    /**
     * Both controllers are fields so that tearDown can destroy the screens each test built.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<AlterUserInfoActivity> profile;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The profile rows belong to user 2, so the login has to happen before the main screen is
        // built.
        TestServer.login("2");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btn_my).performClick();
        // The avatar on the me tab opens the profile screen; the started intent is checked and
        // then replayed into it.
        main.get().findViewById(R.id.user_avart).performClick();
        Intent intent = ThirdPartyTest.started(main.get());
        assertEquals(AlterUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        profile = Robolectric.buildActivity(AlterUserInfoActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        // The profile is destroyed first, then the main screen that opened it.
        profile.destroy();
        main.destroy();
        // The properties are cleared so that a value set by one test can't reach the next one.
        System.clearProperty("qq.openid");
        System.clearProperty("wechat.code");
        TestServer.stop();
    }

    /**
     * True only when the view is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private boolean shows(int id) {
        return profile.get().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsThePhoneAndBindsQQAndWechat() {
        // The phone row shows user 2's number.
        assertEquals("13800000002", ((android.widget.TextView) profile.get().findViewById(R.id.tv_tel_num)).getText().toString());
        assertEquals(true, shows(R.id.btn_bind_QQ) && shows(R.id.btn_bind_wechat));

        // The QQ bind reads this openid; the last assertion finds it stored for user 2.
        System.setProperty("qq.openid", "qq-2");
        profile.get().findViewById(R.id.btn_bind_QQ).performClick();
        TestServer.waitUntil(() -> shows(R.id.tv_bind_QQ));
        // After the bind, the user in UserManager reports that QQ is bound, and the token is still
        // user 2's.
        assertEquals("1", UserManager.INSTANCE.getUser().getHasQQ());
        assertEquals("tok-2", UserManager.INSTANCE.getToken());

        System.setProperty("wechat.code", "wx-2");
        profile.get().findViewById(R.id.btn_bind_wechat).performClick();
        // The WeChat bind starts WXEntryActivity, and building it with that intent delivers the
        // answer that completes the bind.
        Intent answer = ThirdPartyTest.started(profile.get());
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        TestServer.waitUntil(() -> shows(R.id.tv_bind_wechat));
        assertEquals("qq-2", TestServer.server.store.find("users", "userID", "2").getString("qqOpenid"));
    }

    @Test
    public void refusesAQQThatAnotherAccountHas() {
        // User 1 is given the openid first, so user 2's attempt collides with it.
        TestServer.server.store.find("users", "userID", "1").put("qqOpenid", "qq-1");
        System.setProperty("qq.openid", "qq-1");
        profile.get().findViewById(R.id.btn_bind_QQ).performClick();
        TestServer.waitUntil(() -> "该QQ已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // The bind button stays visible because the refused bind changed nothing.
        assertEquals(true, shows(R.id.btn_bind_QQ));
    }
}
