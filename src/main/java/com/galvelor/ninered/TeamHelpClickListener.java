/*
 * Opens or closes the shared sliding menu when the top-left button of the team screen is clicked,
 * then calls f.b with the activity and two fixed strings.
 */
package com.galvelor.ninered;

import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.config.AppConfig;

class TeamHelpClickListener implements View.OnClickListener {

	final TeamActivity activity;
	
	TeamHelpClickListener(TeamActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        AppConfig.getSlidingMenu().toggleMenu();
        
        // 访问统计
		f.b(activity, "button_click", "九块九主页左上按钮");
		
		
	}

}
