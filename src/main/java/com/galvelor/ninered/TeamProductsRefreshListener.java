/*
 * Starts a TeamProductsRefreshTask when the pull-to-refresh list asks for a refresh. The task
 * keeps this listener as its way to reach the activity.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.myview.MyListView;

class TeamProductsRefreshListener implements MyListView.OnRefreshListener {

	final TeamProductsActivity activity;
	
	TeamProductsRefreshListener(TeamProductsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		new TeamProductsRefreshTask(this).execute(null, null, null);
	}

}
