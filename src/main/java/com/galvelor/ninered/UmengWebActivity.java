/*
 * Opens the web page named by the "URL" intent extra in a JavaScript-enabled WebView, with the
 * back button and page events wired in bindListeners. Both the Back key and a missing extras
 * bundle start WelcomeActivity and finish this screen, so no exit leads to a previous screen.
 */
package com.galvelor.ninered;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.umeng.a.f;
import com.galvelor.ninered.config.AppConfig;

public class UmengWebActivity extends Activity {
	private ImageView backButton = null; // 返回按钮
	private WebView webView; // 显示网页
	ProgressBar progressBar = null; // 加载动画
	private String url = null; // 网页地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_umeng_web);

		// 读取url
		readUrl();

		// 设置适配
		setupDisplay();

		// 设置视图
		backButton = (ImageView) findViewById(R.id.back);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (WebView) findViewById(R.id.webview);

		// 显示网页
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		webView.loadUrl(url);
		// loadUrl returns before the page has loaded, so the progress bar is hidden right away,
		// and page events are left to the WebViewClient attached in bindListeners.
		progressBar.setVisibility(View.GONE);
		webView.clearHistory();

		// 绑定事件
		bindListeners();
	}

	private void setupDisplay() {
		// 设置面板显示宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stores the width in the same AppConfig slot that TabbarActivity fills.
		AppConfig.setScreenWidth(dm.widthPixels);
	}

	private void readUrl() {
		// 读取url
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			url = bundle.getString("URL");
		} else {
			startActivity(new Intent(getApplicationContext(),
					WelcomeActivity.class));
			finish();
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new UmengWebContinueClickListener(this));
		webView.setWebViewClient(new UmengWebViewClient(this));
	}

	/**
	 * 用于拦截返回键。当点击返回键时，则回到主界面。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never steps through WebView history; it always replaces this screen with
		// WelcomeActivity and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(getApplicationContext(),
					WelcomeActivity.class));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("Umeng_push");
		f.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("Umeng_push");
		f.a(this);
	}
}
