package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;

/**
 * Bound to the thread that created it, it calls showGoods on Day_shopActivity for message 1002 and
 * ignores every other code.
 */
class DayShopHandler extends Handler {

	final Day_shopActivity activity;

	DayShopHandler(Day_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1002) {
			activity.showGoods();
		}
	}
}
