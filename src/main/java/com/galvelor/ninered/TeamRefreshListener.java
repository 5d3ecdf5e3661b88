/*
 * Starts a TeamRefreshTask whenever the team list's pull-to-refresh fires, giving the task this
 * listener as its route back to the activity.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.myview.MyListView;

class TeamRefreshListener implements MyListView.OnRefreshListener {

	final TeamActivity activity;
	
	TeamRefreshListener(TeamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		new TeamRefreshTask(this).execute(null, null, null);
	}

}
