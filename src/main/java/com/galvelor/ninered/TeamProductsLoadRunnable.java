/*
 * Fetches the sold items for the activity's url on a worker thread and stores them in
 * activity.products. It then posts 1002, or 1001 if the load throws, to the products handler.
 */
package com.galvelor.ninered;

/**
 * 异步加载
 * 
 */
class TeamProductsLoadRunnable implements Runnable {

	final TeamProductsActivity activity;
	
	TeamProductsLoadRunnable(TeamProductsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			// products is reassigned only on success, so after a failure the handler still sees
			// whatever list was there before.
			activity.products = activity.helper.loadSoldItems(activity, activity.url);
        	activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
        	activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
