/*
 * Follows a rent signing for house 102 through SignRentContractActivity, rebuilt for each role and
 * status with users switched by TestServer.login. open() builds the activity from identity, status
 * and an optional signID; text() waits for a view and can fill it; pick() takes a wheel dialog's
 * item; confirm() clicks a button on the latest dialog. The main test moves the stored signing
 * from status 0 to 6 to 1, checks the validation toasts on each form, and then checks the contract
 * preview URL and the mail the server records. The other test checks that the owner cannot rent
 * his own house and that the submit button stays enabled.
 */
package com.renrora.incubator.my_signing;

import static com.renrora.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import stubserver.StubServer;
import com.renrora.incubator.WebActivityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Renting in three steps: the lessee submits his part (a house detail's sign button), the owner
 * agrees and fills in his part, the lessee signs, and both have the contract to preview and mail.
 */
@RunWith(RobolectricTestRunner.class)
public class SignRentTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Status -1 without a signID starts a new request, as the house detail's sign button does.
     * Later steps pass the stored signID and the status the signing has reached.
     */
    private static SignRentContractActivity open(String user, int identity, int status, String signID) throws Exception {
        TestServer.login(user);
        Intent intent = new Intent().putExtra("identity", identity).putExtra("status", status).putExtra("houseID", "102");
        if (signID != null) intent.putExtra("signID", signID);
        return Robolectric.buildActivity(SignRentContractActivity.class, intent).setup().get();
    }

    private static TextView text(SignRentContractActivity a, int id, String text) {
        // A step's views can appear only after its data loads, so this waits until the id
        // resolves. A null text means look up only.
        TestServer.waitUntil(() -> a.findViewById(id) != null);
        TextView v = (TextView) a.findViewById(id);
        if (text != null) v.setText(text);
        return v;
    }

    /** Opens a wheel picker and takes its first item. */
    private static void pick(SignRentContractActivity a, int id) {
        // Works only because the picker is the latest dialog right after the click.
        click(text(a, id, null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    private static void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * The lessee's form, all but the most people living there: a rent of 5000 from 2030-1-1 for a
     * year, 3 people.
     */
    private static void fillLessee(SignRentContractActivity a, String name, String idNumber) {
        // The field for the most people living there is left for each test to set, since the tests
        // probe its limits.
        text(a, R.id.txt_name, name);
        text(a, R.id.txt_identity_number, idNumber);
        text(a, R.id.txt_rent_price, "5000");
        pick(a, R.id.txt_pledge_num);
        pick(a, R.id.txt_fu_num);
        text(a, R.id.txt_year, "2030");
        text(a, R.id.txt_mouth, "1");
        text(a, R.id.txt_day, "1");
        text(a, R.id.txt_year_all, "1");
        text(a, R.id.txt_mouth_all, "0");
        text(a, R.id.txt_purpose, "自住");
        text(a, R.id.txt_person_num, "3");
    }

    @Test
    public void aRefusedRequestCanBeSubmittedAgain() throws Exception {
        // the owner of 102 asks to rent his own house
        SignRentContractActivity own = open("1", 0, -1, null);
        fillLessee(own, "张业主", "110101198001011234");
        text(own, R.id.txt_person_most_num, "4");
        // User 1 owns house 102, so the server refuses with a toast, and the submit button is
        // enabled again afterwards.
        click(own.findViewById(R.id.btn_submit));
        TestServer.waitUntil(() -> "不能签约自己的房源".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(own.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void lesseeSubmitsOwnerFillsInBothSignAndTheContractIsMailed() throws Exception {
        // 1. the lessee, as HouseDetailActivity starts it
        SignRentContractActivity lessee = open("2", 0, -1, null);
        // With the form empty, the first check to fail is the name.
        click(text(lessee, R.id.btn_submit, null));
        assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
        fillLessee(lessee, "李买家", "110101199005051234");
        // 40000000000 is rejected as an invalid number of people, 2 is rejected as fewer than the
        // usual 3, and 4 passes.
        text(lessee, R.id.txt_person_most_num, "40000000000");
        click(lessee.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的居住人数！", ShadowToast.getTextOfLatestToast());
        text(lessee, R.id.txt_person_most_num, "2");
        click(lessee.findViewById(R.id.btn_submit));
        assertEquals("居住人数最多时多于平时居住人数！", ShadowToast.getTextOfLatestToast());
        text(lessee, R.id.txt_person_most_num, "4");
        click(lessee.findViewById(R.id.btn_submit));
        // On success the lessee's screen finishes with result code 202.
        TestServer.waitUntil(lessee::isFinishing);
        assertEquals(202, shadowOf(lessee).getResultCode());
        // Finds the new signing as house 102's entry whose id does not start with 200, which
        // leaves out the 200x signings already in the store.
        JSONObject sign = TestServer.server.store.where("signings", o -> "102".equals(o.getString("houseId"))
                && !o.getString("signId").startsWith("200")).get(0);
        String signID = sign.getString("signId");
        assertEquals(0, sign.getIntValue("status"));

        // 2. the owner, as his notice or signing list starts it: agrees, then fills in his part
        SignRentContractActivity owner = open("1", 1, 0, signID);
        // The owner's screen shows the lessee's data once it has loaded; the start year 2030 marks
        // that.
        TestServer.waitUntil(() -> owner.findViewById(R.id.txt_year) != null
                && "2030".contentEquals(((TextView) owner.findViewById(R.id.txt_year)).getText()));
        // The owner sees the lessee's identity number masked.
        assertEquals("110*********51234", text(owner, R.id.txt_identity_number, null).getText().toString());
        ((CheckBox) owner.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement box is checked before agree is clicked, and in the dialog that follows the
        // negative button confirms.
        click(owner.findViewById(R.id.btn_agree));
        confirm(R.id.negativeButton);
        // Waits for the owner's part of the form. The address is left empty so that the first
        // submit fails on it.
        text(owner, R.id.txt_house_addrs, null);
        text(owner, R.id.txt_name, "张业主");
        text(owner, R.id.txt_identity_number, "110101198001011234");
        pick(owner, R.id.txt_house_certificate);
        text(owner, R.id.txt_certificate_number, "京房权证002");
        click(owner.findViewById(R.id.btn_submit));
        assertEquals("请输入您的房屋地址！", ShadowToast.getTextOfLatestToast());
        text(owner, R.id.txt_house_addrs, "海淀路2号");
        // Fee types come from a grid dialog. Items 0 and 1 are picked, and the field shows both,
        // joined in that order.
        click(owner.findViewById(R.id.txt_fee_type));
        Dialog fees = ShadowDialog.getLatestDialog();
        ((GridView) fees.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        ((GridView) fees.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        fees.findViewById(R.id.btn_confirm).performClick();
        assertEquals("水费、电费", text(owner, R.id.txt_fee_type, null).getText().toString());
        click(owner.findViewById(R.id.btn_submit));
        TestServer.waitUntil(() -> "提交成功，等待租户确认！".equals(ShadowToast.getTextOfLatestToast()));
        // sign is the store's live object, so status 6 shows that the server took the owner's
        // part.
        assertEquals(6, sign.getIntValue("status"));

        // 3. the lessee, as his notice starts it: agrees to sign; the contract step follows
        SignRentContractActivity signing = open("2", 0, 6, signID);
        TestServer.waitUntil(() -> signing.findViewById(R.id.txt_house_addrs) != null
                && "海淀路2号".contentEquals(((TextView) signing.findViewById(R.id.txt_house_addrs)).getText()));
        // The lessee agrees to the owner's part. The status becomes 1 with a success toast, and
        // the positive button then leads on to the contract step.
        click(signing.findViewById(R.id.btn_agree));
        confirm(R.id.negativeButton);
        TestServer.waitUntil(() -> sign.getIntValue("status") == 1 && "签约成功".equals(ShadowToast.getTextOfLatestToast()));
        confirm(R.id.positiveButton);
        click(text(signing, R.id.btn_preview, null));
        Intent web = shadowOf(signing).getNextStartedActivity();
        assertEquals(WebActivityActivity.class.getName(), web.getComponent().getClassName());
        // The stored agreementViewUrl holds StubServer.SELF as its host; the preview opens it with
        // the running server's base in that place.
        assertEquals(sign.getString("agreementViewUrl").replace(StubServer.SELF, TestServer.server.base()), web.getStringExtra("url"));

        // A name without an at sign fails the mail check. A valid address is recorded in sentMails
        // with the signId, and exactly one agreement exists for the signing.
        click(signing.findViewById(R.id.btn_send_email));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.edit_message)).setText("li-jia");
        mail.findViewById(R.id.oneButton).performClick();
        assertEquals("邮箱名不合法", ShadowToast.getTextOfLatestToast());
        ((TextView) mail.findViewById(R.id.edit_message)).setText("lijia@example.com");
        mail.findViewById(R.id.oneButton).performClick();
        TestServer.waitUntil(() -> !TestServer.server.store.list("sentMails").isEmpty());
        JSONObject sent = TestServer.server.store.list("sentMails").get(0);
        assertEquals("lijia@example.com", sent.getString("to"));
        assertEquals(signID, sent.getString("signId"));
        assertEquals(1, TestServer.server.store.where("agreements", o -> signID.equals(o.getString("signId"))).size());
    }
}
