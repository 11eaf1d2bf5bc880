/*
 * Shows one web page under a title, reading the URL and the title from the extras that
 * IntentHelper.openWebPage sets.
 */
package com.renledor.finance.a0000.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.renledor.finance.R;

public class WebView_baseA extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_biz);
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("web_title"));
        WebView webView = (WebView) findViewById(R.id.webView_content);
        // Enabled before loadUrl so that scripts on the first page also run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
