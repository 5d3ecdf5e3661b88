/*
 * Builds the team list from the brands that TeamLoadRunnable loaded, or shows an empty view when
 * nothing came back. The loading view is hidden either way.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.TeamAdapter;

/**
 * 异步处理消息
 * 
 */
class TeamMessageHandler extends Handler {

	final TeamActivity activity;
	
	TeamMessageHandler(TeamActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		
		case 1002:
        	
        	// Null and an empty list are treated alike: both show emptyLayout and leave any
        	// earlier adapter in place.
        	if (activity.brands == null || activity.brands.size() == 0) {
        		activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				activity.adapter = new TeamAdapter(activity, activity.brands, activity.layoutParams);
				activity.listView.setAdapter(activity.adapter);
			}
        	activity.loadingLayout.setVisibility(View.GONE);
			break;
		}

	}
}
