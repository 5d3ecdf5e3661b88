package com.galvelor.ninered;

import android.view.View;

/**
 * Also finishes CollectActivity on any click, the same action as the back listener, with no state.
 */
class CollectEmptyClickListener implements View.OnClickListener {
	final CollectActivity activity;

	CollectEmptyClickListener(CollectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
