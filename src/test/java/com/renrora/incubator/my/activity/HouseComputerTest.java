/*
 * Drives HouseComputerActivity from the me tab. The first visit finds no stored rates, shows a
 * toast asking to come back and fetches three InteresterItem rows into LiteSql, yet computing on
 * that visit still works without a rate. The second visit reads the stored rates. The test then
 * switches the header tabs and compares each average monthly repayment that monthly reads after
 * pressing compute.
 */
package com.renrora.incubator.my.activity;

import static com.renrora.incubator.my.MeTab.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.incubator.App;
import com.renrora.incubator.bean.InteresterItem;
import com.renrora.incubator.my.MeTab;
import com.renrora.sql.LiteSql;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/** The mortgage calculator: rates fetched on a first visit, an empty amount, fund, business and combined loans. */
@RunWith(RobolectricTestRunner.class)
public class HouseComputerTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Computes (after idling: the button ignores a click right after another). */
    private static String monthly(HouseComputerActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_computer).performClick();
        return ((TextView) a.findViewById(R.id.txt_repayment_average)).getText().toString();
    }

    @Test
    public void firstVisitFetchesRatesThenComputesFundBusinessAndCombinedLoans() {
        HouseComputerActivity first = MeTab.open(R.id.btn_house_purchase_computer, HouseComputerActivity.class);
        // The toast appears as soon as the first visit opens.
        assertEquals("正在更新最新贷款利率,请返回再次进入!", ShadowToast.getTextOfLatestToast());
        LiteSql sql = new LiteSql(App.getContext());
        // Waits until all three rate rows are stored.
        TestServer.waitUntil(() -> sql.query(InteresterItem.class).size() == 3);
        first.findViewById(R.id.btn_computer).performClick();
        // With the amount empty, compute only shows a toast.
        assertEquals("请填写贷款总额", ShadowToast.getTextOfLatestToast());
        // no rate yet: the loan is paid back in equal parts
        ((EditText) first.findViewById(R.id.txt_house_price)).setText("100");
        // The same price of 100 gives 3970.37 once the 3.25% rate is stored.
        assertEquals("2916.67元", monthly(first));

        HouseComputerActivity a = MeTab.open(R.id.btn_house_purchase_computer, HouseComputerActivity.class);
        // On the second visit the label comes from the stored rates.
        assertEquals("2015年10月24日基准利率(3.25%)", ((TextView) a.findViewById(R.id.txt_loan_lilv)).getText().toString());
        ((EditText) a.findViewById(R.id.txt_house_price)).setText("100");
        // The loan sum is derived from the price: 100 gives 70.0, i.e. 70% of it.
        assertEquals("70.0", ((EditText) a.findViewById(R.id.txt_loan_sum)).getText().toString());
        assertEquals("3970.37元", monthly(a));
        // The total equals the monthly payment over 240 payments: 3970.37 × 240 = 952888.8, with
        // the last digit off by rounding.
        assertEquals("952888.88元", ((TextView) a.findViewById(R.id.txt_repayment_sum)).getText().toString());

        a.findViewById(R.id.head_item2).performClick();
        // The second header tab computes the same loan at a different rate.
        assertEquals("4581.11元", monthly(a));

        a.findViewById(R.id.head_item3).performClick();
        // Idles so the rate row's click is not swallowed right after the tab click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ll_loan_lilv).performClick();
        Dialog rates = dialogWith(R.id.wheel_view);
        ((WheelView) rates.findViewById(R.id.wheel_view)).setCurrentItem(1);
        rates.findViewById(R.id.btn_confirm).performClick();
        assertEquals("基准利率9折(4.41%)", ((TextView) a.findViewById(R.id.txt_loan_lilv)).getText().toString());
        EditText fund = (EditText) a.findViewById(R.id.txt_loan_gongjijin);
        // The fund field is focused before typing, as a user would do; 70.0 − 40 leaves 30.0 for
        // the business part.
        fund.requestFocus();
        fund.setText("40");
        assertEquals("30.0", ((EditText) a.findViewById(R.id.txt_loan_business)).getText().toString());
        // The combined tab splits the 70.0 loan into a 40 fund part and a 30.0 business part.
        assertEquals("4152.19元", monthly(a));
    }
}
