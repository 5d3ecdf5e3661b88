/*
 * Ends the team products screen when its back view is clicked.
 */
package com.galvelor.ninered;

import android.view.View;

class TeamProductsBackClickListener implements View.OnClickListener {

	final TeamProductsActivity activity;
	
	TeamProductsBackClickListener(TeamProductsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
