/*
 * Fetches extra text for the current goods id on a worker thread and stores it in
 * activity.extraText. It then posts 1302 so the handler can show the text, or 1001 on any
 * exception.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.parser.DataParser;

class WebLoadRunnable implements Runnable {

	final WebActivity activity;
	
	WebLoadRunnable(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {

		try {
			DataParser dp = new DataParser();
			activity.extraText = dp.loadContent(activity, activity.goodsBean.getId());
			activity.handler.sendMessage(activity.handler.obtainMessage(1302));
		} catch (Exception ex) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}

	}
}
