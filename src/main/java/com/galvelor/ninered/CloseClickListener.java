/*
 * Click listener that ends the AboutActivity given to its constructor by calling its finish
 * method.
 */
package com.galvelor.ninered;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final AboutActivity activity;

	CloseClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
    	activity.finish();
	}
}
