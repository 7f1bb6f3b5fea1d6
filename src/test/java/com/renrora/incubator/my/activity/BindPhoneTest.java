/*
 * Exercises BindPhoneActivity reached the way a user reaches it. setUp signs in with a new QQ
 * openid, follows LoginActivity to the profile screen with ThirdPartyTest.started, taps the bind
 * row and builds the screen from the intent the profile screen started. Helpers fill the text
 * fields and click past ButterKnife's once-per-turn guard. sendCode asks for a code and reads the
 * issued one back from the server's passCodes store. The tests cover the full bind and, in order,
 * each check the screen makes before and after reaching the server.
 */
package com.renrora.incubator.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.login.LoginActivity;
import com.renrora.incubator.login.ThirdPartyTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone number after a first QQ sign-in: the profile screen's bind row opens
 * BindPhoneActivity, which asks for a code and binds the number with a password.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    private ActivityController<LoginActivity> login;
    /**
     * Kept as a controller so tearDown can destroy it and the success test can read its phone row
     * after binding.
     */
    private ActivityController<AlterUserInfoActivity> profile;
    private BindPhoneActivity bind;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        System.setProperty("qq.openid", "qq-9");
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.btn_qq).performClick();
        // The intent from the first sign-in is passed on, so the profile screen gets the same
        // extras the app gives it.
        profile = Robolectric.buildActivity(AlterUserInfoActivity.class, ThirdPartyTest.started(login.get())).setup();
        profile.get().findViewById(R.id.btn_bind_tel).performClick();
        Intent intent = ThirdPartyTest.started(profile.get());
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        profile.destroy();
        login.destroy();
        System.clearProperty("qq.openid");
        TestServer.stop();
    }

    private void fill(int id, String text) {
        ((TextView) bind.findViewById(id)).setText(text);
    }

    /** Idles first: ButterKnife's click listeners take one click per main looper turn. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(id).performClick();
    }

    private String sendCode(String phone) {
        fill(R.id.txt_phone, phone);
        click(R.id.btn_vertication);
        // The code record exists only after the request completes, so the test waits for the
        // success toast before reading the store.
        TestServer.waitUntil(() -> "获取验证码成功,请查收短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        return TestServer.server.store.find("passCodes", "phone_number", phone).getString("pass_code");
    }

    private void submit(String code, String password, String repeat) {
        fill(R.id.txt_vertical, code);
        fill(R.id.txt_password, password);
        fill(R.id.txt_password_pereat, repeat);
        // One click submits the code and both password fields together.
        click(R.id.btn_regist);
    }

    @Test
    public void bindsThePhoneAndTheProfileShowsIt() {
        submit(sendCode("13900000009"), "654321", "654321");
        // A successful bind finishes the screen, so the test waits on that before checking the
        // store.
        TestServer.waitUntil(() -> bind.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = TestServer.server.store.find("users", "qqOpenid", "qq-9");
        assertEquals("13900000009", user.getString("phone_number"));
        // The password is stored as entered.
        assertEquals("654321", user.getString("password"));
        TextView tel = (TextView) profile.get().findViewById(R.id.tv_tel_num);
        // The profile screen updates its phone row after the bind, asynchronously.
        TestServer.waitUntil(() -> "13900000009".equals(tel.getText().toString()));
    }

    @Test
    public void checksTheFieldsTheCodeAndTheNumber() {
        // An empty phone is rejected before any request, so the toast is read at once without
        // waiting.
        click(R.id.btn_vertication);
        assertEquals("请输入您的手机号！", ShadowToast.getTextOfLatestToast());
        String code = sendCode("13900000009");
        fill(R.id.txt_phone, "13900000009");
        // An empty code, a 3-character password (outside 6–16) and mismatched repeats are each
        // rejected on the spot, so each toast is read without waiting.
        submit("", "654321", "654321");
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        submit(code, "654", "654");
        assertEquals("密码长度应为6-16位！", ShadowToast.getTextOfLatestToast());
        submit(code, "654321", "654320");
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000, else
        // 000000. The server rejects it asynchronously.
        submit(code.equals("000000") ? "111111" : "000000", "654321", "654321");
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The code request for this number succeeds, but the server refuses the bind because the
        // number already belongs to an account in its store.
        submit(sendCode("13800000001"), "654321", "654321");
        TestServer.waitUntil(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refused bind leaves the screen open.
        assertTrue(!bind.isFinishing());
    }
}
