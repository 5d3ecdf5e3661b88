/*
 * Maps each checked radio button of the tab bar to the tab with the matching tag. It also turns
 * the app's shared sliding menu on or off to suit that tab.
 */
package com.galvelor.ninered;

import android.widget.RadioGroup;

import com.galvelor.ninered.config.AppConfig;

class TabbarTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	final TabbarActivity activity;
	
	TabbarTabChangeListener(TabbarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// An id that is not listed leaves both the current tab and the sliding state unchanged.
		switch (checkedId) {
		// Only the nine tab allows the sliding menu to be dragged. Every other tab disables it, so
		// returning to nine must enable it again.
		case R.id.radio_nine:
			activity.tabHost.setCurrentTabByTag("nine");
			AppConfig.getSlidingMenu().setSlidingEnabled(true);
			break;
		case R.id.radio_discount:
			activity.tabHost.setCurrentTabByTag("discount");
			AppConfig.getSlidingMenu().setSlidingEnabled(false);
			break;
		case R.id.radio_shopping:
			activity.tabHost.setCurrentTabByTag("shopping");
			AppConfig.getSlidingMenu().setSlidingEnabled(false);
			break;
		case R.id.radio_store:
			activity.tabHost.setCurrentTabByTag("store");
			AppConfig.getSlidingMenu().setSlidingEnabled(false);
			break;
		case R.id.radio_me:
			activity.tabHost.setCurrentTabByTag("me");
			AppConfig.getSlidingMenu().setSlidingEnabled(false);
			break;
		}
	}

}
