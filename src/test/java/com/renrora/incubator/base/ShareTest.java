/*
 * Exercises the share paths of FreeTelActivity, reached the way a user would reach it: the me tab
 * of MainActivity, then its free calls button. The test instance subscribes to EventBus, so each
 * WeiChatShareInfo posted by the WeChat answer screen lands in results. WeChat and QQ requests are
 * read back through WXAPIFactory.getLastReq and Tencent.getLastShareParams, and the system and
 * Weibo targets through the intents the activity starts.
 */
package com.renrora.incubator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.obrorex.house.R;
import com.obrorex.house.wxapi.WXEntryActivity;
import com.obrorex.house.wxapi.WeiChatShareInfo;
import com.renrora.TestServer;
import com.renrora.incubator.Constant;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.dialog.ShareDialog;
import com.renrora.incubator.login.ThirdPartyTest;
import com.renrora.incubator.my.activity.FreeTelActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Sharing from a ShareActivity (the free calls screen of the me tab): the share dialog's WeChat and
 * QQ targets, the WeChat answer coming back as WeiChatShareInfo, and the system and Weibo targets.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private ActivityController<MainActivity> main;
    private ActivityController<FreeTelActivity> freeTel;
    /**
     * Gets one entry per WeiChatShareInfo, in delivery order; JUnit makes a new instance for each
     * test, so it starts empty every time.
     */
    private final List<Boolean> results = new ArrayList<Boolean>();

    /**
     * EventBus finds this method by its name once the test is registered; getDefault returns a new
     * bus here because TestServer.start clears the default instance, so earlier tests' screens
     * can't post into results.
     */
    public void onEventMainThread(WeiChatShareInfo info) {
        results.add(info.isOk());
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btn_my).performClick();
        main.get().findViewById(R.id.btn_my_free_tel).performClick();
        // FreeTelActivity is built from the intent that ThirdPartyTest.started reads off main
        // after the free calls click.
        freeTel = Robolectric.buildActivity(FreeTelActivity.class, ThirdPartyTest.started(main.get())).setup();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        freeTel.destroy();
        main.destroy();
        // Comes last so that it can still wait for the requests these screens started before the
        // server goes down.
        TestServer.stop();
    }

    /** Idles first: ButterKnife's click listeners take one click per main looper turn. */
    private Dialog pick(int item) {
        shadowOf(Looper.getMainLooper()).idle();
        freeTel.get().findViewById(R.id.btn_share).performClick();
        // Fails unless the share button has just shown a ShareDialog that is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        dialog.findViewById(item).performClick();
        return dialog;
    }

    @Test
    public void sharesTheLinkToWechatAndQQFromTheDialog() {
        FreeTelActivity a = freeTel.get();
        Dialog dialog = pick(R.id.txt_item1);
        assertFalse(dialog.isShowing());
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(a.getString(R.string.share_url), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(a.getString(R.string.app_share_title), req.message.title);
        // Building WXEntryActivity with the answer intent must post exactly one WeiChatShareInfo,
        // and it must be ok.
        Intent answer = ThirdPartyTest.started(a);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        assertEquals(1, results.size());
        assertTrue(results.get(0));

        // getLastReq is read again after this pick, so the session scene checked here belongs to
        // the second item.
        pick(R.id.txt_item2);
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) WXAPIFactory.getLastReq()).scene);

        pick(R.id.txt_item3);
        Bundle qq = Tencent.getLastShareParams();
        assertEquals(a.getString(R.string.share_url), qq.getString("targetUrl"));
        assertEquals(a.getString(R.string.app_name), qq.getString("appName"));
    }

    @Test
    public void sharesTextToTheSystemAndWeibo() {
        FreeTelActivity a = freeTel.get();
        a.share(Constant.SHARE_SYSTEM_ALL, "http://x/1", "标题", "好房");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("好房 http://x/1", send.getStringExtra(Intent.EXTRA_TEXT));

        // The friend target carries the same text as sms_body.
        a.share(Constant.SHARE_SYSTEM_FRIEND, "http://x/1", "标题", "好房");
        assertEquals("好房 http://x/1", shadowOf(a).getNextStartedActivity().getStringExtra("sms_body"));

        a.share(Constant.SHARE_WEBO, "http://x/1", "标题", "好房");
        Intent weibo = shadowOf(a).getNextStartedActivity();
        assertEquals("com.sina.weibo", weibo.getPackage());
        assertEquals("好房 http://x/1", weibo.getStringExtra(Intent.EXTRA_TEXT));

        a.share(Constant.SHARE_WECHAT, "http://x/1", "标题", "好房");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The WeChat request's description is the passed description alone, without the URL.
        assertEquals("好房", req.message.description);
    }
}
