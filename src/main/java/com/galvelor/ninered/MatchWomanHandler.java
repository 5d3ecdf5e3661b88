package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;

/**
 * Bound to the thread that created it. On message 1002 it calls showPictures and ignores every
 * other code.
 */
class MatchWomanHandler extends Handler {

	final Match_WomanActivity activity;

	MatchWomanHandler(Match_WomanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1002) {
			activity.showPictures();
		}
	}
}
