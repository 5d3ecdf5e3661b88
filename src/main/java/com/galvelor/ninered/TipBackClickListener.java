/*
 * Closes the tip screen when its back view is clicked, ending the activity.
 */
package com.galvelor.ninered;

import android.view.View;

class TipBackClickListener implements View.OnClickListener {

	final TipActivity activity;
	
	TipBackClickListener(TipActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
