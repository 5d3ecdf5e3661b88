/*
 * Opens the promise page in a new WebActivity with flag 2003 when the promotion view is clicked,
 * but only while a network connection is available.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.NetworkUtils;

class WebPromotionClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebPromotionClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// With no network, nothing is opened and a long toast asks the user to try again later.
		if (NetworkUtils.isNetworkAvailable(activity)) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("flag", 2003);
			intent.putExtra("url", ApiConfig.PROMISE_URL);
			intent.putExtra("titleContent", "热拍承诺");
			intent.putExtra("adb", "活动");
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "目前网络不稳定，请稍后再试...", Toast.LENGTH_LONG)
					.show();
		}
	}
}
