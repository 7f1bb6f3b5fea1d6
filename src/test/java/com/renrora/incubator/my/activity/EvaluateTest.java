/*
 * Walks user 1 from the me tab into MyNotificationActivity and evaluates through the rating dialog
 * that the second notice row opens. It then checks that the same row opens EvaluateActivity
 * showing that evaluation. MeTab's helpers do the navigation, dialog lookup and row binding. The
 * server's evaluations store links the two halves, because the new record's eId is what the
 * refreshed notice must carry.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.dialogWith;
import static com.renrora.incubator.my.MeTab.items;
import static com.renrora.incubator.my.MeTab.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.my.MeTab;
import com.renrora.incubator.my_notice.NoticeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Evaluations: an owner evaluates a tenant from a notice, then opens the evaluation given. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void ownerEvaluatesATenantFromANoticeAndThenSeesTheEvaluation() throws Exception {
        TestServer.login("1");
        MyNotificationActivity notices = MeTab.open(R.id.btn_my_notification, MyNotificationActivity.class);
        ListView list = (ListView) notices.findViewById(R.id.listview);
        // Counts items without the list's header and footer views.
        TestServer.waitUntil(() -> items(list) == 3);
        // row binds a fresh view of item 1 through the adapter; clicking its view_item acts as
        // tapping the second notice.
        row(list, 1).findViewById(R.id.view_item).performClick();
        // Takes the last showing dialog that has a rating bar.
        Dialog dialog = dialogWith(R.id.rating_bar);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(3);
        ((EditText) dialog.findViewById(R.id.txt_evaluate)).setText("退租干净利落");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject given = TestServer.server.store.find("evaluations", "content", "退租干净利落");
        // The evaluation is recorded against user 2 with the chosen level of 3.
        assertEquals("2", given.getString("userId"));
        assertEquals(3, given.getIntValue("level"));

        // The list must reload with item 1's isEvaluate holding the new eId; only then does the
        // same click open the evaluation instead of the dialog.
        TestServer.waitUntil(() -> items(list) == 3
                && given.getString("eId").equals(((NoticeItem) list.getAdapter().getItem(1)).getNisEvaluate()));
        row(list, 1).findViewById(R.id.view_item).performClick();
        // next idles the main looper, checks the started class and builds it from the intent.
        EvaluateActivity seen = MeTab.next(notices, EvaluateActivity.class);
        TextView content = (TextView) seen.findViewById(R.id.txt_evaluate_content);
        // The content loads asynchronously.
        TestServer.waitUntil(() -> "退租干净利落".equals(content.getText().toString()));
        assertEquals("您对该用户的评价：", ((TextView) seen.findViewById(R.id.txt_evaluate_title)).getText().toString());
        assertEquals(3f, ((RatingBar) seen.findViewById(R.id.rating_bar)).getRating(), 0f);
    }
}
