/*
 * Moves from UmengWebActivity to WelcomeActivity when the continue view is clicked. The web screen
 * is finished so that Back does not return to it.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class UmengWebContinueClickListener implements View.OnClickListener {

	final UmengWebActivity activity;
	
	UmengWebContinueClickListener(UmengWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity.getApplicationContext(), WelcomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
