/*
 * Shows a titled screen from the activity_trade_agent layout and looks up its WebView by id.
 */
package com.renrora.incubator.my.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.obrorex.house.R;
import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * 交易专员
 */
public class TradeAgentActivity extends SimpleTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_agent);
        // The title is set after setContentView, on the header bar of SimpleTitleActivity.
        getHeadBar().setCenterTitle("交易专员");
        WebView webView = (WebView) findViewById(R.id.webView);

    }
}
