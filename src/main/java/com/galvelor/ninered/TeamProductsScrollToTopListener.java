/*
 * Jumps the team products list to position 1 when the scroll-to-top view is clicked.
 */
package com.galvelor.ninered;

import android.view.View;

class TeamProductsScrollToTopListener implements View.OnClickListener {

	final TeamProductsActivity activity;
	
	TeamProductsScrollToTopListener(TeamProductsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.listView.setSelection(1);
	}
}
