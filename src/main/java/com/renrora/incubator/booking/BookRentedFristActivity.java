/*
 * Screen that shows the activity_book_rented_frist layout under a header titled with the sign
 * string resource.
 */
package com.renrora.incubator.booking;

import android.os.Bundle;

import com.obrorex.house.R;
import com.renrora.incubator.title.SimpleTitleActivity;

public class BookRentedFristActivity extends SimpleTitleActivity {
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_rented_frist);
        getHeadBar().setCenterTitle(R.string.sign);
    }

}
