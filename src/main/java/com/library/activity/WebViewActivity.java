/*
 * A screen that loads one URL in a WebView under a title bar with a back arrow and a progress bar.
 * open() puts the title and url into a bundle, onGetBundle reads them back before init, and init
 * wires the views and starts loading. The back key steps through page history before closing.
 */
package com.library.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.R;

/**
 * 网页
 */
public class WebViewActivity extends BasicActivity {

	private WebView webView;
	private ProgressBar progressBar;
	private String mTitle;
	private String mUrl;

	public static void open(BasicActivity activity, String title, String url) {
		Bundle bundle = new Bundle();
		// These keys must match the ones read in onGetBundle.
		bundle.putString("title", title);
		bundle.putString("url", url);
		activity.startActivity(bundle, WebViewActivity.class);
	}

	@Override
	protected void onGetBundle(Bundle bundle) {
		// A missing key yields null here, because the base class passes an empty bundle.
		mTitle = bundle.getString("title");
		mUrl = bundle.getString("url");
	}

	@Override
	protected int getViewId() {
		return R.layout.activity_web_view;
	}

	@Override
	protected void init() {
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);

		tvTitle.setText(mTitle);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// JavaScript stays enabled for every page loaded in this view.
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open inside this screen instead of a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// The bar hides at 100 and shows again when a later page reports progress below
				// 100.
				progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
			}
		});
		// init runs after onGetBundle, so mUrl is already set here.
		webView.loadUrl(mUrl);
	}

	@Override
	public void onBackPressed() {
		// The back key goes back through the page history first.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
