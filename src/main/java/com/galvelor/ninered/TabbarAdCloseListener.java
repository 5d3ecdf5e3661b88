/*
 * Hides the tab bar screen's start-up ad layout when the close view is clicked; the ad model and
 * image are left as they are.
 */
package com.galvelor.ninered;

import android.view.View;

class TabbarAdCloseListener implements View.OnClickListener {

	final TabbarActivity activity;
	
	TabbarAdCloseListener(TabbarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.adLayout.setVisibility(View.GONE);
	}

}
