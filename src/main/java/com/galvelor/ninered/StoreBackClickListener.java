/*
 * Closes the store web screen when its back view is clicked, ending that activity.
 */
package com.galvelor.ninered;

import android.view.View;

class StoreBackClickListener implements View.OnClickListener {

	final StoreWebActivity activity;
	
	StoreBackClickListener(StoreWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
