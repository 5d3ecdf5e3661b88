/*
 * Finishes TuijianActivity when its back view is clicked, so the screen below it is shown again.
 */
package com.galvelor.ninered;

import android.view.View;

class TuijianBackClickListener implements View.OnClickListener {

	final TuijianActivity activity;
	
	TuijianBackClickListener(TuijianActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
