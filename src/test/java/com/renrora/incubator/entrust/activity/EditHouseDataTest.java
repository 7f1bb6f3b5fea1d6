/*
 * Edits house 101's basic data and then its other data from the editing screen, checking the input
 * rules on the way. The saved values are read from the stub server's store, and a fresh editing
 * screen then shows them. Each data screen is started by hand from the intent that the editing
 * screen started.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.activity.EditEntrustTest.editScreen;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.obrorex.house.R;
import com.renrora.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The basic and the other data of an entrusted house, edited from its editing screen. */
@RunWith(RobolectricTestRunner.class)
public class EditHouseDataTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void savesTheBasicAndOtherDataThatTheEditingScreenThenShows() throws Exception {
        EditEntrustActivity edit = editScreen("101");
        click(edit.houseInfoView);
        EditHouseNormalInfoActivity basic = start(EditHouseNormalInfoActivity.class, next(edit, EditHouseNormalInfoActivity.class));
        assertEquals("100", basic.acreageEdit.getText().toString());
        basic.buildingNumberEdit.setText("3");
        basic.unitNumberEdit.setText("2");
        basic.roomNumberEdit.setText("1201");
        basic.currentFloorEdit.setText("20");
        click(basic.saveButton);
        // Floor 20 is refused: the house shows 18 as the second figure of "5/18", and the floor 8
        // set next is taken.
        assertEquals("请输入正确的楼层数", ShadowToast.getTextOfLatestToast());
        basic.currentFloorEdit.setText("8");
        click(basic.orientationView);
        // Confirming the orientation dialog without changes picks the value that the editing
        // screen later shows as "东".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        click(basic.saveButton);
        TestServer.waitUntil(basic::isFinishing);

        click(edit.otherInfoView);
        EditOtherInfoActivity other = start(EditOtherInfoActivity.class, next(edit, EditOtherInfoActivity.class));
        other.floorNumberEdit.setText("");
        click(other.saveButton);
        // An empty count of homes per floor is refused before anything is sent.
        assertEquals("请输入楼面户数", ShadowToast.getTextOfLatestToast());
        other.floorNumberEdit.setText("4");
        other.stairsNumberEdit.setText("2");
        // A tap on the loan view toggles it on, which is stored as isLoan 1 and shown as "有贷款".
        click(other.loanView);
        click(other.applianceView);
        // Confirming the appliance dialog as it stands gives "家电齐全" in the summary.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        click(other.saveButton);
        TestServer.waitUntil(other::isFinishing);

        JSONObject house = TestServer.server.store.find("houses", "houseId", "101");
        assertEquals("1201", house.getString("roomNumber"));
        assertEquals(1, house.getIntValue("isLoan"));
        assertEquals(2, house.getIntValue("stairsNum"));
        // A second editing screen, loaded from the server again, shows the saved data.
        EditEntrustActivity again = editScreen("101");
        // The building, unit and room are joined in that order.
        assertEquals("3楼2单元1201", again.buildingNumberText.getText().toString());
        assertEquals("8/18", again.floorNumberText.getText().toString());
        assertEquals("东", again.orientationText.getText().toString());
        assertEquals("精装修 有贷款 家电齐全 ", again.otherInfoText.getText().toString());
    }
}
