/*
 * Shows the static about page by setting its layout and head-bar title, with no further logic.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;

import com.obrorex.house.R;
import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getHeadBar().setCenterTitle(R.string.my_about_us);
    }
}
