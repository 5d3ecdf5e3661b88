/*
 * Opens the start-up ad's link in WebActivity when the ad is clicked. It uses flag 2003 and passes
 * the ad's title as both the page title and the adb extra.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class TabbarStartupAdClickListener implements View.OnClickListener {

	final TabbarActivity activity;
	
	TabbarStartupAdClickListener(TabbarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		// A click before the ad has loaded, or after a failed load left adModel null, does
		// nothing.
		if (activity.adModel != null) {
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("flag", 2003);
			intent.putExtra("url", activity.adModel.getLinkUrl());
			intent.putExtra("titleContent", activity.adModel.getTitle());
			intent.putExtra("adb", activity.adModel.getTitle());
			intent.putExtra("actStats", "开机闪屏");
			activity.startActivity(intent);
		}
	}
}
