/*
 * Walks the viewing-plan screen as user 2 through three flows. open starts MyPlanActivity from the
 * me tab, sets the shared plan and list fields, and waits for the first tab's count. Tab switches
 * reuse that list and wait for both a count and a first sequence label. The first test changes a
 * viewing time with the wheel dialog and then cancels another plan. The second refuses a not-done
 * submission until a cause is chosen and typed, then opens the cause screen. The third marks a
 * viewing finished, requires a rating before the evaluation goes through, opens that evaluation
 * and deletes its row.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.dialogSaying;
import static com.renrora.incubator.my.MeTab.dialogWith;
import static com.renrora.incubator.my.MeTab.items;
import static com.renrora.incubator.my.MeTab.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.my.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/** My viewing plan: change a time, cancel, not done with its cause, finish and evaluate, view an evaluation, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanTest {
    /**
     * Set by open in each test, so every helper that reads these fields must run after open.
     */
    private MyPlanActivity plan;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("2");
    }

    /** Opens the plan from the me tab and waits for its first tab's items. */
    private void open(int count) {
        plan = MeTab.open(R.id.btn_my_plan, MyPlanActivity.class);
        list = (ListView) plan.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == count);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static JSONObject schedule(String id) {
        return TestServer.server.store.find("schedules", "scheduleId", id);
    }

    private String sequence(int i) {
        return ((TextView) row(list, i).findViewById(R.id.txt_sequence)).getText().toString();
    }

    /**
     * The new tab fills the same ListView, so the wait also checks the first sequence label; a
     * count that happens to match the old tab would otherwise pass before the reload.
     */
    private void tab(int id, int count, String first) {
        plan.findViewById(id).performClick();
        TestServer.waitUntil(() -> items(list) == count && first.equals(sequence(0)));
    }

    /**
     * Waits for a toast that follows a server reply; toasts shown before any request are asserted
     * at once elsewhere.
     */
    private static void toast(String text) {
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void plansChangeAViewingTimeAndCancelOne() {
        open(2);
        // The first tab lists KF502 above KF501.
        assertEquals("KF502", sequence(0));
        assertEquals("KF501", sequence(1));

        row(list, 1).findViewById(R.id.tv_update_time).performClick();
        Dialog timer = dialogWith(R.id.wheel_view01);
        ((WheelView) timer.findViewById(R.id.wheel_view01)).setCurrentItem(1);
        // Item 1 of the first wheel is chosen before confirming. The stored upApptTime is only
        // required to be later than now plus 3600 * 1000 ms, so no exact time is asserted.
        timer.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> dialogSaying("看房时间已修改") != null);
        dialogSaying("看房时间已修改").findViewById(R.id.positiveButton).performClick();
        long changed = schedule("501").getLongValue("upApptTime");
        assertEquals(true, changed > System.currentTimeMillis() + 3600 * 1000);
        // One notice with ntype 6 for user 1 must carry the new time; it is matched by comparing
        // String.valueOf of the stored long with nupdateTime.
        assertEquals(1, TestServer.server.store.where("notices", n -> n.getIntValue("ntype") == 6
                && "1".equals(n.getString("nrecipients")) && String.valueOf(changed).equals(n.getString("nupdateTime"))).size());

        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        dialogSaying("确定取消预约吗").findViewById(R.id.negativeButton).performClick();
        toast("取消成功");
        TestServer.waitUntil(() -> items(list) == 1);
        // Cancelling KF502 drops it from the tab, and the store then holds status 3 for schedule
        // 502.
        assertEquals(3, schedule("502").getIntValue("status"));
    }

    @Test
    public void notDoneNeedsACauseWhichShowsAndFinishedNeedsAnEvaluation() {
        open(2);
        tab(R.id.head_item3, 2, "KF505");
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        Dialog undo = dialogWith(R.id.radiogroup);
        // A confirm with no reason chosen is refused before any request, so the toast is asserted
        // directly; the same holds after the third reason is chosen with no text typed.
        undo.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择你未完成看房的原因！", ShadowToast.getTextOfLatestToast());
        undo.findViewById(R.id.item_message3).performClick();
        undo.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入你未完成看房的原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) undo.findViewById(R.id.txt_evaluate)).setText("临时加班");
        undo.findViewById(R.id.btn_confirm).performClick();
        toast("提交成功");
        assertEquals(8, schedule("505").getIntValue("status"));

        // The tab still has two rows after the submission, so the wait keys on the first row's
        // button changing to the label that opens the undone cause.
        TestServer.waitUntil(() -> items(list) == 2 && "查看未完成原因".equals(((TextView) row(list, 0).findViewById(R.id.tv_button)).getText().toString()));
        row(list, 0).findViewById(R.id.tv_button).performClick();
        UndoneCauseActivity cause = MeTab.next(plan, UndoneCauseActivity.class);
        TextView content = (TextView) cause.findViewById(R.id.txt_evaluate_content);
        TestServer.waitUntil(() -> "临时加班".equals(content.getText().toString()));
    }

    @Test
    public void finishedViewingIsEvaluatedThenItsEvaluationShowsAndItIsDeleted() {
        // Changing schedule 505 in the store before the screen opens puts it on the first tab as
        // the third row, which is why open expects 3.
        schedule("505").put("status", 4);
        open(3);
        assertEquals("KF505", sequence(2));
        row(list, 2).findViewById(R.id.tv_complete).performClick();
        dialogSaying("确认是否已完成看房").findViewById(R.id.negativeButton).performClick();
        TestServer.waitUntil(() -> dialogWith(R.id.rating_bar) != null);
        Dialog evaluate = dialogWith(R.id.rating_bar);
        evaluate.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no rating and no text shows the alter_evaluate string at once.
        assertEquals(plan.getString(R.string.alter_evaluate), ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.txt_evaluate)).setText("房子不错");
        evaluate.findViewById(R.id.btn_confirm).performClick();
        toast("评价成功");
        assertEquals(2, schedule("505").getIntValue("status"));
        // Evaluating 505 also changes schedule 503, to status 9, besides setting 505 to 2.
        assertEquals(9, schedule("503").getIntValue("status"));
        TestServer.waitUntil(() -> items(list) == 2);

        tab(R.id.head_item2, 3, "KF505");
        assertEquals("查看评价", ((TextView) row(list, 0).findViewById(R.id.tv_button)).getText().toString());
        row(list, 0).findViewById(R.id.tv_button).performClick();
        EvaluateActivity seen = MeTab.next(plan, EvaluateActivity.class);
        TextView content = (TextView) seen.findViewById(R.id.txt_evaluate_content);
        TestServer.waitUntil(() -> "房子不错".equals(content.getText().toString()));

        plan.findViewById(R.id.btn_title_right).performClick();
        View ticked = row(list, 0);
        ticked.findViewById(R.id.checkbox).performClick();
        // scrolling binds the ticked row's view to the next item
        list.getAdapter().getView(1 + list.getHeaderViewsCount(), ticked, list);
        plan.findViewById(R.id.btn_delete).performClick();
        toast("删除成功");
        assertEquals(2, items(list));
        assertEquals(null, schedule("505"));
    }
}
