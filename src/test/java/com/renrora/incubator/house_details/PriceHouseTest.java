/*
 * Checks the price chart shown inside a house detail. The detail is opened with
 * HouseDetailTest.open, and the test waits for the chart view to receive its data from the server.
 * It then compares the month labels, the axis range and the plotted points with the village's
 * prices. A village without prices must hide the chart and show the empty tips view instead.
 */
package com.renrora.incubator.house_details;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obrorex.house.R;
import com.renrora.TestServer;
import com.renrora.view.SplineChart03View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The village's price reference on a house's detail: the chart of the server's monthly prices. */
@RunWith(RobolectricTestRunner.class)
public class PriceHouseTest {

    @Before
    public void setUp() throws Exception {
        // Must run before the detail is opened, because the chart is filled from the server's
        // answer.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void chartsTheVillagesMonthlyDealAndListingPrices() {
        HouseDetailActivity a = HouseDetailTest.open("101", "100", 1);
        final SplineChart03View chart = (SplineChart03View) a.findViewById(R.id.splinechart_view);
        // The chart gets its data after the page has loaded, so the test waits until both series,
        // deal and listing prices, are in.
        TestServer.waitUntil(() -> chart.getSeries().size() == 2);
        // Six monthly labels, numbered 1 through 6.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), chart.getLabels());
        // The axis runs from 20000 to 40000, a range that contains the plotted prices, such as
        // 31000 in the last month.
        assertEquals(20000, chart.getAxisMin(), 0);
        assertEquals(40000, chart.getAxisMax(), 0);
        // Point 5 of the first series is its sixth and last month, the one labelled "6", and its
        // value is 31000.
        assertEquals(31000, chart.getSeries().get(0).getPoints().get(5).y, 0);
        // The first series' legend carries the deal average, 29466 per square metre, which is also
        // the price the village detail shows.
        assertEquals("成交均价:29466元/平", chart.getSeries().get(0).getLabel());
    }

    @Test
    public void showsNoDataForAVillageWithoutPrices() {
        HouseDetailActivity a = HouseDetailTest.open("103", "90", 1);
        // The chart and the empty tips both sit in the frame inside the price section, so lookups
        // are scoped to that frame.
        final View frame = a.findViewById(R.id.framelayout_price_house).findViewById(R.id.framelayout);
        // The tips view may not exist before the answer arrives, hence the null check before
        // isShown.
        TestServer.waitUntil(() -> frame.findViewById(R.id.txt_empty_tips) != null && frame.findViewById(R.id.txt_empty_tips).isShown());
        // For village data without prices, the chart view is set to GONE rather than drawn empty.
        assertEquals(View.GONE, frame.findViewById(R.id.splinechart_view).getVisibility());
    }
}
