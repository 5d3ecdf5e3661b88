/*
 * Runs on a worker thread to fetch the advertisement for this app's id and store it in the
 * activity's adModel. It then posts message 1002 so the handler can show or hide the ad.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.parser.DataParser;

class TabbarConfigLoader implements Runnable {

	final TabbarActivity activity;
	
	TabbarConfigLoader(TabbarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {

			DataParser dp = new DataParser();
			activity.adModel = dp.loadAdvertisement(activity,activity.getResources()
					.getString(R.string.app_id));
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));

		} catch (Exception ex) {
			// On any failure adModel is cleared before the same 1002 message is sent, so the
			// handler still gets its message and, seeing null, hides the ad layout.
			activity.adModel = null;
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		}
	}
}
