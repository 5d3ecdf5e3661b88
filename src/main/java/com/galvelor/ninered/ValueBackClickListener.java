/*
 * Ends ValueActivity when its back view is clicked, closing that screen.
 */
package com.galvelor.ninered;

import android.view.View;

class ValueBackClickListener implements View.OnClickListener {

	final ValueActivity activity;
	
	ValueBackClickListener(ValueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
