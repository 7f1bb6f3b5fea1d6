package com.renrora.incubator;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrorex.house.R;
import com.renrora.http.Apis;
import com.renrora.incubator.title.SimpleTitleActivity;

/**
 * Shows a web page: the title bar reads the "title" extra, the web view loads the "url" extra.
 * Links open in the same view; back goes back in the page history before leaving.
 */
public class WebActivityActivity extends SimpleTitleActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getStringExtra("title");
        getHeadBar().setCenterTitle(title == null ? "" : title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(Apis.resolve(url));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
