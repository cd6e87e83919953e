/*
 * Shows a web page inside the app. The title and url extras of the starting Intent go into the
 * toolbar and a WebView, and the back key walks the WebView's own history before it leaves the
 * screen.
 */
package com.renvidex.android.baseball;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

/**
 * A web page inside the app (terms, privacy policy, licences, the daily news banner): the "title"
 * extra in the toolbar and the "url" extra in a WebView.
 */
public class WebViewActivity extends UpBaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Either extra may be missing. A null url leaves the WebView blank, and the title is also
        // the page name passed to logFirebasePage.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setHomeAsUpIndicator(R.drawable.btn_close);
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setTitle(title);
        }

        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the user taps inside this WebView instead of
        // handing them to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        if (url != null) {
            mWebView.loadUrl(url);
        }
        logFirebasePage(title);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited in this WebView, and it closes the screen
        // only once there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
