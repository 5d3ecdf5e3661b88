/*
 * Opens the HUODONG_URL page in a WebView with JavaScript enabled.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.util.ApiConfig;

/**
 * 抽奖活动页
 */
public class HuodongLoginWebActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huodong_login_web);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(ApiConfig.HUODONG_URL);
	}
}
