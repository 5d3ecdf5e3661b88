/*
 * Moves the web view forward one page in its history on click. If there is no later page, it shows
 * a short toast instead.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.Toast;

class WebForwardClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebForwardClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		} else {
			Toast.makeText(activity, "不能再往前了！", Toast.LENGTH_SHORT).show();
		}
	}
}
