/*
 * On click, fills in the activity's share content and then opens its share service, passing false
 * as the second argument.
 */
package com.galvelor.ninered;

import android.view.View;

/**
 * 分享
 */
class WebRefreshClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebRefreshClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// 分享内容
		activity.shareContent();
		// 调用分享服务
		activity.shareService.openShare(activity, false);
	}
}
