/*
 * Shows a channel page in a WebView, taking the title from the name extra and the address from the
 * url extra.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.a.f;
import com.galvelor.ninered.myactivity.BasicActivity;

/**
 * 商城频道网页
 */
public class StoreWebActivity extends BasicActivity {
	ProgressBar progressBar = null; // 加载进度
	WebView webView = null; // 频道网页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_web);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.back).setOnClickListener(new StoreBackClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.webview);
		// JavaScript is enabled for the channel page, and StoreWebViewClient is given this
		// activity to handle the page's navigation callbacks.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new StoreWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("商城网页");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("商城网页");
	}
}
