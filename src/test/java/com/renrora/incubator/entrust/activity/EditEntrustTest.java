/*
 * Opens house 101's editing screen from my entrusts as its owner, checks the fields filled from
 * the server's detail, pauses and resumes the house, and deletes it. The editScreen helper is used
 * by the other entrust tests to reach this screen. The house's status and its deletion are checked
 * in the stub server's store.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Editing an entrusted house, opened from my entrusts: its data from the server, pause, delete. */
@RunWith(RobolectricTestRunner.class)
public class EditEntrustTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The owner's editing screen of the house, opened from my entrusts, with the server's detail in. */
    static EditEntrustActivity editScreen(final String houseId) throws Exception {
        // Logs in as user "1" so that my entrusts lists that user's houses.
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyEntrustActivity mine = MyEntrustTest.myEntrusts(main);
        // The row's info view starts the editing screen; the intent is then taken and started by
        // hand.
        click(MyEntrustTest.row(mine, houseId).findViewById(R.id.info_view));
        EditEntrustActivity.houseDetailInfo = null; // static, kept from an earlier test's screen
        EditEntrustActivity edit = start(EditEntrustActivity.class, next(mine, EditEntrustActivity.class));
        // The detail is read from the static field, which the cleared value above keeps from
        // matching too early.
        TestServer.waitUntil(() -> houseId.equals(EditEntrustActivity.houseDetailInfo.getHouseId()));
        return edit;
    }

    @Test
    public void showsTheHouseThenPausesResumesAndDeletesIt() throws Exception {
        final EditEntrustActivity edit = editScreen("101");
        // Each field shows the seeded house 101; a field with no value reads "请填写".
        assertEquals("5/18", edit.floorNumberText.getText().toString());
        assertEquals("2室1厅1卫", edit.houseTypeText.getText().toString());
        assertEquals("100㎡", edit.acreageText.getText().toString());
        assertEquals("精装修 ", edit.otherInfoText.getText().toString());
        assertEquals("请填写", edit.buildingNumberText.getText().toString());
        assertEquals(2, edit.houseImageView.getChildCount());
        final JSONObject house = TestServer.server.store.find("houses", "houseId", "101");

        click(edit.pauseButton);
        TestServer.waitUntil(() -> "恢复房源".equals(edit.pauseButton.getText().toString()));
        // Pausing sets the stored status to 6 and turns the button label to "恢复房源".
        assertEquals(6, house.getIntValue("status"));
        // 基本信息 opened and left: the screen is paused and resumed, the label stays
        click(edit.findViewById(R.id.house_info_view));
        // Takes the started intent without launching it, so only the editing screen's pause and
        // resume run.
        next(edit, EditHouseNormalInfoActivity.class);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(edit);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(edit);
        assertEquals("恢复房源", edit.pauseButton.getText().toString());
        click(edit.pauseButton);
        TestServer.waitUntil(() -> "暂停出售".equals(edit.pauseButton.getText().toString()));
        // Resuming sets the status back to 1.
        assertEquals(1, house.getIntValue("status"));

        click(edit.deleteButton);
        // The dialog's negative button goes ahead with the deletion, which removes the house from
        // the store.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
        TestServer.waitUntil(edit::isFinishing);
        assertNull(TestServer.server.store.find("houses", "houseId", "101"));
    }
}
