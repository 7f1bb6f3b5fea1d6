/*
 * Changes house 101 from viewing at any time to viewing at set times, going through the checks
 * that refuse each half-filled state. The workday slot is picked from a wheel dialog and saved.
 * The stored house and the row shown again in my entrusts are checked at the end.
 */
package com.renrora.incubator.entrust.activity;

import static com.renrora.TestServer.click;
import static com.renrora.incubator.entrust.Screens.next;
import static com.renrora.incubator.entrust.Screens.start;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.myEntrusts;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.row;
import static com.renrora.incubator.entrust.activity.MyEntrustTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/** Changing how an entrusted house is viewed, from my entrusts. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSeeApartmentWayTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void changesToViewingAtSetTimes() throws Exception {
        // Logs in as user "1", who owns house 101.
        TestServer.login("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyEntrustActivity mine = myEntrusts(main);
        click(row(mine, "101").findViewById(R.id.change_time_view));
        final ChangeSeeApartmentWayActivity way = start(ChangeSeeApartmentWayActivity.class, next(mine, ChangeSeeApartmentWayActivity.class));
        // The screen loads the current way from the server, so the test waits for the label before
        // reading the selection.
        TestServer.waitUntil(() -> "即时看".equals(way.typeText.getText().toString()));
        assertTrue(way.headItem1.isSelected());

        click(way.headItem2);
        assertEquals(View.VISIBLE, way.typeView2.getVisibility());
        // Saving with set times chosen but no time set is refused with a toast.
        click(way.saveButton);
        assertEquals("请设置时间", ShadowToast.getTextOfLatestToast());
        click(way.workdayTime);
        // The workday time cannot be opened until the workday box is checked.
        assertEquals("请先选择工作日", ShadowToast.getTextOfLatestToast());
        way.workdayCheck.setChecked(true);
        click(way.workdayTime);
        Dialog times = ShadowDialog.getLatestDialog();
        click(times.findViewById(R.id.btn_confirm));
        // Confirming the wheels as they first stand is refused as a wrong time.
        assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast());
        ((WheelView) times.findViewById(R.id.wheel_view02)).setCurrentItem(2);
        click(times.findViewById(R.id.btn_confirm));
        assertEquals("8:00-10:00", way.workdayTime.getText().toString());
        click(way.saveButton);
        TestServer.waitUntil(way::isFinishing);

        JSONObject house = TestServer.server.store.find("houses", "houseId", "101");
        assertEquals(2, house.getIntValue("appointmentsType"));
        // Only the workday slot was set, so the house has no weekend value and the row shows an
        // empty 周末 part.
        assertNull(house.getString("weekend"));
        // My entrusts is opened again, so the row is built from the saved data.
        View row = row(myEntrusts(main), "101");
        assertEquals("定时看", text(row, R.id.appointments_type2));
        assertEquals("工作日：8:00-10:00  周末：", text(row, R.id.weekend_time));
    }
}
