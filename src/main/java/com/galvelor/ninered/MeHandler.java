package com.galvelor.ninered;

import java.io.Serializable;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * On 1002, starts TuijianActivity with msg.obj under the list extra. The cast to Serializable lets
 * a null list from a failed load pass through.
 */
class MeHandler extends Handler {

	final MeActivity activity;

	MeHandler(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1002) {
			Intent intent = new Intent(activity, TuijianActivity.class);
			intent.putExtra("list", (Serializable) msg.obj);
			activity.startActivity(intent);
		}
	}
}
