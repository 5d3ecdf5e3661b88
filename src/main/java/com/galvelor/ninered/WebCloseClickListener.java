/*
 * Gives the WebActivity's close view a click action that ends the whole screen, not just one page
 * of its web history.
 */
package com.galvelor.ninered;

import android.view.View;

/**
 * 销毁activity
 */
class WebCloseClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebCloseClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}
}
