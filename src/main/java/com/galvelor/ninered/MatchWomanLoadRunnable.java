package com.galvelor.ninered;

import com.galvelor.ninered.util.ApiConfig;

/**
 * Loads the picture list from MATCH_WOMAN_URL on a worker thread and sends 1002 even after a
 * failure. In that case pictures stays null and showPictures shows a toast.
 */
class MatchWomanLoadRunnable implements Runnable {

	final Match_WomanActivity activity;

	MatchWomanLoadRunnable(Match_WomanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.pictures = activity.dataService.loadItemPics(activity, ApiConfig.MATCH_WOMAN_URL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.handler.sendMessage(activity.handler.obtainMessage(1002));
	}
}
