/*
 * Steps the web view back one page in its history on click. If there is no earlier page, it shows
 * a short toast instead.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.Toast;

class WebBackClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebBackClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			Toast.makeText(activity, "不能再往后了！", Toast.LENGTH_SHORT).show();
		}
	}
}
