/*
 * Scrolls the team list to position 1 when the scroll-to-top view is clicked.
 */
package com.galvelor.ninered;

import android.view.View;

class TeamScrollToTopListener implements View.OnClickListener {

	final TeamActivity activity;
	
	TeamScrollToTopListener(TeamActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.listView.setSelection(1);
	}
}
