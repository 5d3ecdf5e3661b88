/*
 * Starts a search for the loaded extra text in a new WebActivity with flag 2002. The URL is
 * SEARCH_URL followed by the text encoded with AdChecker.encode.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

class WebSearchClickListener implements View.OnClickListener {

	final WebActivity activity;
	WebSearchClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2002);
		// extraText is the text that WebLoadRunnable stored. The title shows it unencoded, while
		// the URL uses the encoded form.
		intent.putExtra("url", ApiConfig.SEARCH_URL + AdChecker.encode(activity.extraText));
		intent.putExtra("titleContent", "搜索：" + activity.extraText);
		activity.startActivity(intent);
	}
}
