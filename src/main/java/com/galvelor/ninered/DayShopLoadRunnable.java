package com.galvelor.ninered;

/**
 * Loads the paged goods off the UI thread and then always sends 1002. After a failure, goods keeps
 * its previous value, which starts as null.
 */
class DayShopLoadRunnable implements Runnable {

	final Day_shopActivity activity;

	DayShopLoadRunnable(Day_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.goods = activity.dataService.loadPagedGoods(activity.url, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.handler.sendMessage(activity.handler.obtainMessage(1002));
	}
}
