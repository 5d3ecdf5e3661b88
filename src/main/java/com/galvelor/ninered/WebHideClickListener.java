/*
 * Hides the popup layout over the web page when its view is clicked, which has the same effect as
 * message 1301 in WebMessageHandler.
 */
package com.galvelor.ninered;

import android.view.View;

class WebHideClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebHideClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.webPopLayout.setVisibility(View.GONE);
	}
}
