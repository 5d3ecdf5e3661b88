/*
 * Loads the brand list for the activity's url on a worker thread and stores it in activity.brands.
 * It then posts 1002 on success, or 1001 on any exception, so the team handler can update the
 * list.
 */
package com.galvelor.ninered;

/**
 * 异步加载列表
 * 
 */
class TeamLoadRunnable implements Runnable {

	final TeamActivity activity;
	
	TeamLoadRunnable(TeamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.brands = activity.helper.loadBrandList(activity, activity.url);
        	activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
        	activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
