/*
 * Opens WebActivity from AboutActivity on each click, passing flag 2004, a title and
 * ApiConfig.UPDATE_URL as extras. A new Intent is built on every click, and nothing is kept
 * between clicks.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.util.ApiConfig;

/**
 * Opens the update page; a download there goes to DownloadApkService (WebDownloadListener).
 */
class UpdateClickListener implements View.OnClickListener {
	final AboutActivity activity;

	UpdateClickListener(AboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2004);
		intent.putExtra("titleContent", "检查更新");
		intent.putExtra("url", ApiConfig.UPDATE_URL);
		activity.startActivity(intent);
	}
}
