/*
 * Builds the booking screen with no extras and no stub server, then checks the text its centre
 * title view holds right after setup.
 */
package com.renrora.incubator.booking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obrorex.house.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookRentedFristTest {

    @Test
    public void opensWithItsTitle() {
        BookRentedFristActivity a = Robolectric.buildActivity(BookRentedFristActivity.class).setup().get();
        assertEquals("签约", ((TextView) a.findViewById(R.id.btn_title_center)).getText().toString());
    }
}
