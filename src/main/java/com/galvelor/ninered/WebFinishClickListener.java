/*
 * Ends the WebActivity when the bound view is clicked.
 */
package com.galvelor.ninered;

import android.view.View;

class WebFinishClickListener implements View.OnClickListener {

	final WebActivity activity;
	
	WebFinishClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
