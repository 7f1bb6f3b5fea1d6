/*
 * Covers the full-screen image viewer that a tap on a banner page of the house detail opens. The
 * detail is opened through HouseDetailTest.open, and the tap on the first banner page produces an
 * intent that is replayed into ImageDetailActivity. The viewer's counter and title then follow the
 * pager as it swipes to the second image.
 */
package com.renrora.incubator.house_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.obrorex.house.R;
import com.renrora.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A banner image of the detail page opened full screen, swiping to the next one. */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest {

    @Before
    public void setUp() throws Exception {
        // Started before the detail is built, because the banner images come from the server's
        // answer.
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void opensTheTappedBannerImageFullScreenAndSwipes() {
        HouseDetailActivity detail = HouseDetailTest.open("101", "100", 1);
        // The banner's first child is its pager, and the pager's first child is the page for the
        // first image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.convenientBanner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        // Idling the main looper runs any work the click posted, so the viewer's start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), intent.getComponent().getClassName());

        ImageDetailActivity a = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        // The counter reads current/total, counting from 1: page 0 of 2 images shows 1/2.
        assertEquals("1/2", TestServer.text(a, R.id.shownumber));
        assertEquals("客厅", TestServer.text(a, R.id.txt_title));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", TestServer.text(a, R.id.shownumber));
        assertEquals("主卧", TestServer.text(a, R.id.txt_title));
    }
}
