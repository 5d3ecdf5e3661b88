/*
 * Keeps the store page from navigating in place: every link the page tries to follow opens in a
 * new WebActivity instead. The activity's progress bar follows each page load.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class StoreWebViewClient extends WebViewClient {

	final StoreWebActivity activity;
	
	StoreWebViewClient(StoreWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself. The URL goes to
        // WebActivity with flag 2005, a fixed title and a stats label.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", 2005);
        intent.putExtra("titleContent", "淘宝网");
		intent.putExtra("url", url);
		intent.putExtra("actStats", "频道跳转");
		activity.startActivity(intent);
        return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// The bar is hidden when loading ends and shown again in onPageStarted, so it reflects
		// only the current load.
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
}
