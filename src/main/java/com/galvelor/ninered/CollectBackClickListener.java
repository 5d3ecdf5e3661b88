package com.galvelor.ninered;

import android.view.View;

/**
 * Finishes the CollectActivity it was built with on any click, and holds no other state.
 */
class CollectBackClickListener implements View.OnClickListener {
	final CollectActivity activity;

	CollectBackClickListener(CollectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
