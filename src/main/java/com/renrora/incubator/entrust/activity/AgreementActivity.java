/*
 * Shows the static activity_agreement layout under a header with a fixed centre title, and adds no
 * behaviour of its own.
 */
package com.renrora.incubator.entrust.activity;

import android.os.Bundle;

import com.obrorex.house.R;
import com.renrora.incubator.title.SimpleTitleActivity;

public class AgreementActivity extends SimpleTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        getHeadBar().setCenterTitle("委托协议");
    }
}
