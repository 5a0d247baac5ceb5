/*
 * Loads one page in a WebView with JavaScript on. The page title fills the toolbar, back walks the
 * page history before closing, and the WebView is destroyed with the activity.
 */
package com.xq.qyad.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ad.activity.BaseActivity;
import app.support.kit.statusbar.StatusBarUtils;

import com.xq.news_ad.R;

/**
 * Shows the page of the "qy_web_url" extra; "qy_web_noToolbar" true hides the title bar.
 */
public class QYWebActivity extends BaseActivity {
    public WebView webView;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qy_web);
        StatusBarUtils.init(this);

        webView = findViewById(R.id.qy_web_view);
        titleView = findViewById(R.id.qy_web_title);
        findViewById(R.id.qy_web_back).setOnClickListener(v -> finish());
        boolean noToolbar = getIntent().getBooleanExtra("qy_web_noToolbar", false);
        // The toolbar shows unless the extra is true, and a missing extra defaults to false.
        findViewById(R.id.qy_web_toolbar).setVisibility(noToolbar ? View.GONE : View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link clicks loading inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        String url = getIntent().getStringExtra("qy_web_url");
        // With no url extra nothing loads and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the WebView when the screen goes away; nothing touches it afterwards.
        webView.destroy();
        super.onDestroy();
    }
}
