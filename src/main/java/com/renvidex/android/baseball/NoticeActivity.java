/*
 * Shows a remote notice board page in a WebView with JavaScript and DOM storage enabled. Links
 * with http or https stay inside the WebView; any other scheme is handed to another app through an
 * ACTION_VIEW intent. The progress bar is shown while a page loads and hidden when it finishes,
 * driven by CustomWebViewClient.
 */
package com.renvidex.android.baseball;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class NoticeActivity extends SubBaseActivity {
	
	private static final String URL_NOTICE = "https://api.sports-hub.example:441/baseball/baseball_app/board/list.php";
	
	private Toolbar mToolbar;
	private WebView mWebViewContainer;
	private ProgressBar indicator;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		
		mToolbar =  findViewById(R.id.toolbar);
		mWebViewContainer = findViewById(R.id.mWebViewContainer);
		indicator = findViewById(R.id.indicator);
		
		initToolbar();
		initWebView();

		logFirebasePage("공지사항");
	}
	
	private void initToolbar(){
		setSupportActionBar(mToolbar);
		ActionBar actionBar = getSupportActionBar();
		if(actionBar!=null){
			actionBar.setHomeAsUpIndicator(R.drawable.btn_top_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.tab_text_5_3);
		}
		mToolbar.setTitleTextColor(Color.WHITE);
	}
	
	private void initWebView(){
		// The client is installed before loadUrl so the first page load already toggles the
		// progress indicator.
		mWebViewContainer.setWebViewClient(new CustomWebViewClient());
		mWebViewContainer.getSettings().setJavaScriptEnabled(true);
		mWebViewContainer.getSettings().setDomStorageEnabled(true);

		// setMixedContentMode exists only from API 21. Compatibility mode lets an https page load
		// some http subresources.
		if (Build.VERSION.SDK_INT >= 21) {
			mWebViewContainer.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		mWebViewContainer.loadUrl(URL_NOTICE);
		
		mWebViewContainer.setWebChromeClient(new WebChromeClient() {
			   @Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				   result.confirm();
				   return true;
			   }
		});
	}
	
	/**
	 * Both overloads apply the same rule: the older one takes the URL string, the newer one reads
	 * it from the request.
	 */
	private class CustomWebViewClient extends WebViewClient {
		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				// Loading the page explicitly and then returning true means the WebView does not
				// also load it on its own. EXTRA_APPLICATION_ID tells the receiving browser which
				// app opened the link.
				if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
					view.loadUrl(url);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
					startActivity(intent);
				}
			} catch (Exception e) {
				return false;
			}
			return true;
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			try {
				String url = request.getUrl().toString();

				if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
					view.loadUrl(url);
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
					startActivity(intent);
				}
			} catch (Exception e) {
				return false;
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			indicator.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			indicator.setVisibility(View.GONE);
		}
	}
}
