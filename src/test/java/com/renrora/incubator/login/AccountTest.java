/*
 * Covers every account screen reached from the login page: password login, SMS code login,
 * registration followed by the profile screen, and password recovery. Each flow builds
 * LoginActivity, clicks one of its buttons and replays the started intent into the next screen
 * through open. Codes are requested with sendCode and then read back from the store's passCodes
 * collection by phone number. Success is checked through UserManager's login state and the next
 * screen started, and failures through the latest toast.
 */
package com.renrora.incubator.login;

import static com.renrora.TestServer.click;
import static com.renrora.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.house.R;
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
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The login screen and the screens it opens: log in with a password or an SMS code, register,
 * recover a forgotten password; codes are read from the stub server's store (its SMS stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The phone number of user 1, whose password is 123456.
     */
    static final String OWNER_PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static void waitForToast(String text) {
        // The toast appears only after the server answers, so the test polls for the exact text
        // instead of reading it once.
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The login screen's button opens the next screen, built with the intent it was given. */
    static <T extends Activity> T open(Activity from, int button, Class<T> next) {
        // Clicking goes through the real listener, and the test then checks which activity it
        // started before building that activity with the same intent.
        click(from, button);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Asks for a code on the screen and answers the one the server sent. */
    static String sendCode(Activity a, String phone) {
        type(a, R.id.txt_phone, phone);
        // The server stores a code for the phone, and the screen then confirms with a toast.
        click(a, R.id.btn_vertication);
        waitForToast("获取验证码成功,请查收短信验证码");
        // The button is disabled while its countdown runs, so a second request can't be sent.
        assertFalse(a.findViewById(R.id.btn_vertication).isClickable());
        // The code is taken from the latest passCodes entry for this phone, so a wrong phone finds
        // nothing.
        return TestServer.server.store.find("passCodes", "phone_number", phone).getString("pass_code");
    }

    static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = login();
        type(login, R.id.txt_phone, OWNER_PHONE);
        type(login, R.id.txt_password, "123456");
        click(login, R.id.btn_submit);
        // Login finishes asynchronously; the token and user come from the server's answer for user
        // 1.
        TestServer.waitUntil(() -> UserManager.getInstance().isLogin());
        assertEquals("tok-1", UserManager.getInstance().getToken());
        assertEquals("张业主", UserManager.getInstance().getUser().getNickname());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login screen finishes itself after starting the main screen, so Back does not return
        // to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = login();
        // Empty fields are checked on the client: these two toasts appear at once, without a
        // request, so they are read directly.
        click(login, R.id.btn_submit);
        assertEquals("请输入您的手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.txt_phone, OWNER_PHONE);
        click(login, R.id.btn_submit);
        assertEquals("请输入您的密码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.txt_password, "wrong1");
        click(login, R.id.btn_submit);
        // A wrong password reaches the server, hence the wait, and neither logs in nor opens
        // another screen.
        waitForToast("手机号或密码错误");
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logsInWithAnSmsCode() {
        VerticalLoginActivity a = open(login(), R.id.btn_vertical_submit, VerticalLoginActivity.class);
        String code = sendCode(a, OWNER_PHONE);
        // While counting down, the button shows the remaining seconds, a text ending in "S".
        assertTrue(((TextView) a.findViewById(R.id.btn_vertication)).getText().toString().endsWith("S"));
        type(a, R.id.txt_vertical, code);
        click(a, R.id.btn_regist);
        TestServer.waitUntil(() -> UserManager.getInstance().isLogin());
        // The code login logs in the owner, user 1.
        assertEquals("1", UserManager.getInstance().getUserID());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCodeCountdownStopsWithTheScreen() {
        VerticalLoginActivity a = open(login(), R.id.btn_vertical_submit, VerticalLoginActivity.class);
        sendCode(a, OWNER_PHONE);
        // destroyed without finishing, as a rotation does: no tick may reach the reset views
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(a);
        // Two seconds of main looper time would deliver countdown ticks; the test passes as long
        // as none of them throws on the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void registersWithPhoneCodeAndPasswordThenEditsTheProfile() {
        VerticalRegistActivity a = open(login(), R.id.tv_regist, VerticalRegistActivity.class);
        // The number is not yet registered.
        String code = sendCode(a, "13900000009");
        type(a, R.id.txt_vertical, code);
        type(a, R.id.txt_password, "abcdef");
        type(a, R.id.txt_password_pereat, "abcdef");
        click(a, R.id.btn_regist);
        TestServer.waitUntil(() -> UserManager.getInstance().isLogin());
        assertEquals("13900000009", UserManager.getInstance().getUser().getPhone_number());
        // The store keeps the password exactly as typed.
        assertEquals("abcdef", TestServer.server.store.find("users", "phone_number", "13900000009").getString("password"));
        // no nickname yet: the profile screen comes next, saved without an avatar
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AlterUserInfoActivity.class.getName(), next.getComponent().getClassName());
        AlterUserInfoActivity profile = Robolectric.buildActivity(AlterUserInfoActivity.class, next).setup().get();
        type(profile, R.id.txt_nickname, "新房客");
        click(profile, R.id.btn_submit);
        TestServer.waitUntil(() -> "新房客".equals(UserManager.getInstance().getUser().getNickname()));
        // Saving the nickname updates the logged-in user, and the profile screen then goes on to
        // the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codesAreRefusedWhenWrongOrForTheWrongPhone() {
        VerticalRegistActivity a = open(login(), R.id.tv_regist, VerticalRegistActivity.class);
        type(a, R.id.txt_phone, OWNER_PHONE);
        // A number that is already registered is refused before any code is sent.
        click(a, R.id.btn_vertication);
        waitForToast("该手机号已注册");
        String code = sendCode(a, "13900000009");
        // Picks a code that differs from the one sent, whatever the server chose.
        type(a, R.id.txt_vertical, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.txt_password, "abcdef");
        type(a, R.id.txt_password_pereat, "abcdef");
        click(a, R.id.btn_regist);
        // A wrong code is refused by the server, so nobody is logged in.
        waitForToast("验证码错误");
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void recoversAForgottenPassword() {
        LoginActivity login = login();
        type(login, R.id.txt_phone, OWNER_PHONE);
        // The phone typed on the login screen carries over to the recovery screen.
        PassworForgetActivity a = open(login, R.id.tv_forget_password, PassworForgetActivity.class);
        assertEquals(OWNER_PHONE, ((EditText) a.findViewById(R.id.txt_phone)).getText().toString());
        String code = sendCode(a, OWNER_PHONE);
        type(a, R.id.txt_vertical, code);
        type(a, R.id.txt_password, "newpass1");
        type(a, R.id.txt_password_pereat, "newpass1");
        click(a, R.id.btn_regist);
        waitForToast("修改成功！");
        // The recovery screen closes itself after success.
        assertTrue(a.isFinishing());
        // The new password replaces the old one in user 1's stored record.
        assertEquals("newpass1", TestServer.server.store.find("users", "userID", "1").getString("password"));
    }
}
