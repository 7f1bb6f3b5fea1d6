/*
 * Walks a buy signing for house 101 through SignDetailActivity, first as buyer user 2 and then as
 * owner user 1, with TestServer.login switching users between steps. request() fills in and sends
 * the first step (time wheel, price, loan) and hands the agent step to chooseAgents(). The
 * activity's fromFragment field shows which step is on screen. ownerOpens() reopens the new
 * signing as the owner, and each test reads the stored status after an action: 8 after marking it
 * signed, 4 after a refusal, and 0 again once the buyer sends it anew.
 */
package com.renrora.incubator.my_signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/**
 * Buying: the request from a house detail's sign button (time, price, loan, agents), then the
 * owner's detail from his signing list: mark signed, or refuse with a reason the buyer then sees.
 */
@RunWith(RobolectricTestRunner.class)
public class SignBuyTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** A view of the step on show (the earlier steps are removed). */
    private static View v(SignDetailActivity a, int id) {
        // A fragment's getView() stays null until its view is created, so the lookup waits for it
        // after each step change.
        TestServer.waitUntil(() -> a.fromFragment.getView() != null);
        return a.fromFragment.getView().findViewById(id);
    }

    private static JSONObject created() {
        // Picks the signing this test created: the one for house 101 that is not 2001. get(0)
        // throws if request() has not yet run.
        return TestServer.server.store.where("signings", o -> "101".equals(o.getString("houseId")) && !"2001".equals(o.getString("signId"))).get(0);
    }

    /** The second step: the own agents and, after a change, others; choose one and send. */
    private static String chooseAgents(SignDetailActivity a, boolean changed) {
        // The agent step is on screen once fromFragment is a SignDetailApptSecondFragment. The
        // second agent's name fills in after that, so the wait holds until it is non-empty.
        TestServer.waitUntil(() -> a.fromFragment instanceof SignDetailApptSecondFragment);
        final TextView other = (TextView) v(a, R.id.view_item2).findViewById(R.id.agent_name2);
        TestServer.waitUntil(() -> other.getText().length() > 0);
        // With changed, the change button replaces the listed agents. The wait compares against
        // the name seen before, so it ends only when a different name shows.
        if (changed) {
            String first = other.getText().toString();
            v(a, R.id.tv_change).performClick();
            TestServer.waitUntil(() -> !first.contentEquals(other.getText()));
        }
        ((RadioButton) v(a, R.id.rb_item2)).setChecked(true);
        v(a, R.id.btn_confirm).performClick();
        return other.getText().toString();
    }

    /** The buyer asks to buy house 101 as HouseDetailActivity's sign button starts it. */
    private void request() throws Exception {
        TestServer.login("2");
        // from house_detail, identity 0 and houseID 101 are the extras a house detail's sign
        // button passes.
        Intent intent = new Intent().putExtra("from", "house_detail").putExtra("identity", 0).putExtra("houseID", "101");
        final SignDetailActivity a = Robolectric.buildActivity(SignDetailActivity.class, intent).setup().get();
        // The time wheel is set to item 1 and confirmed before the price of 300 and a loan are
        // entered.
        v(a, R.id.txt_time).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        ((WheelView) timer.findViewById(R.id.wheel_view01)).setCurrentItem(1);
        timer.findViewById(R.id.btn_confirm).performClick();
        ((TextView) v(a, R.id.txt_condition)).setText("300");
        ((RadioButton) v(a, R.id.rb_isloan)).setChecked(true);
        ((TextView) v(a, R.id.txt_loan_number)).setText("400");
        // A loan of 400 is above the total of 300 and is rejected with a toast; 100 is then
        // accepted.
        v(a, R.id.btn_confirm).performClick();
        assertEquals("贷款额不能多于总额", ShadowToast.getTextOfLatestToast());
        ((TextView) v(a, R.id.txt_loan_number)).setText("100");
        v(a, R.id.btn_confirm).performClick();
        String chosen = chooseAgents(a, true);

        // The flow ends back on SignDetailFragment. The loan state text is awaited as the sign
        // that the saved request has loaded.
        TestServer.waitUntil(() -> a.fromFragment instanceof SignDetailFragment
                && "是".contentEquals(((TextView) v(a, R.id.txt_loan_state)).getText()));
        // The activity reports result code 202 to its caller, and the store then holds status 0,
        // the chosen agent and a loan of 100.
        assertEquals(202, shadowOf(a).getResultCode());
        assertEquals("100", ((TextView) v(a, R.id.txt_loan_number)).getText().toString());
        JSONObject sign = created();
        assertEquals(0, sign.getIntValue("status"));
        assertEquals(chosen, sign.getString("traderName"));
        assertEquals(100, sign.getIntValue("loanMoney"));
    }

    /** The owner opens the signing as his signing list (SigningManagerAdapter) starts it. */
    private SignDetailActivity ownerOpens(String signID) throws Exception {
        TestServer.login("1");
        // identity 1, status 0 and from other are the extras the owner's signing list passes.
        Intent intent = new Intent().putExtra("identity", 1).putExtra("status", 0).putExtra("signID", signID)
                .putExtra("houseID", "101").putExtra("from", "other");
        final SignDetailActivity a = Robolectric.buildActivity(SignDetailActivity.class, intent).setup().get();
        // Waiting for the price of 300 confirms the owner's screen has loaded the buyer's request.
        TestServer.waitUntil(() -> "300".contentEquals(((TextView) v(a, R.id.txt_condition)).getText()));
        return a;
    }

    @Test
    public void buyerRequestsAndOwnerMarksItSigned() throws Exception {
        request();
        String signID = created().getString("signId");
        SignDetailActivity owner = ownerOpens(signID);
        v(owner, R.id.btn_agree).performClick();
        // In the agree dialog the negative button confirms. The owner's activity then finishes and
        // the stored status becomes 8.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        TestServer.waitUntil(owner::isFinishing);
        assertEquals(8, TestServer.server.store.find("signings", "signId", signID).getIntValue("status"));
    }

    @Test
    public void ownerRefusesWithAReasonAndTheBuyerSeesItAndEditsAgain() throws Exception {
        request();
        String signID = created().getString("signId");
        SignDetailActivity owner = ownerOpens(signID);
        v(owner, R.id.btn_refuse).performClick();
        Dialog refuse = ShadowDialog.getLatestDialog();
        // Confirming with no reason picked gives one toast. After grid item 2 is picked, a second
        // toast asks for written text, so that choice needs the text field filled.
        refuse.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择原因！", ShadowToast.getTextOfLatestToast());
        GridView reasons = (GridView) refuse.findViewById(R.id.gridview);
        reasons.performItemClick(null, 2, 2);
        refuse.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.txt_other_reason)).setText("价格要再谈");
        refuse.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(owner::isFinishing);
        JSONObject sign = TestServer.server.store.find("signings", "signId", signID);
        assertEquals(4, sign.getIntValue("status"));

        // the buyer opens it from his signings: the reason, and editing sends it again
        TestServer.login("2");
        Intent intent = new Intent().putExtra("identity", 0).putExtra("from", "my_sign_list").putExtra("signID", signID);
        final SignDetailActivity buyer = Robolectric.buildActivity(SignDetailActivity.class, intent).setup().get();
        // The buyer's screen shows a new dialog, different from the refuse dialog, whose message
        // includes the owner's written reason.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != refuse && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("业主因价格要再谈拒绝了您的签约请求", ((TextView) notice.findViewById(R.id.message)).getText().toString());
        // The dialog's negative button leads to the first step with the earlier time still filled
        // in.
        notice.findViewById(R.id.negativeButton).performClick();
        TestServer.waitUntil(() -> buyer.fromFragment instanceof SignDetailApptFirstFragment);
        assertTrue(((TextView) v(buyer, R.id.txt_time)).getText().length() > 0);
        v(buyer, R.id.btn_confirm).performClick();
        chooseAgents(buyer, false);
        // sign is the same store object read earlier, so the wait sees its status go back to 0
        // when the request is sent again without changing agents.
        TestServer.waitUntil(() -> sign.getIntValue("status") == 0);
    }
}
