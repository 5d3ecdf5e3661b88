/*
 * Sleeps on a worker thread for the given number of milliseconds, then posts 1004, which makes the
 * tab bar handler hide the ad layout. If the sleep throws, it posts 1001 instead.
 */
package com.galvelor.ninered;

class TabbarDelayRunnable implements Runnable {

	final TabbarActivity activity;
	private final int delayTime;
	
	TabbarDelayRunnable(TabbarActivity activity, int time) {
		this.activity = activity;
		delayTime = time;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(delayTime);
			activity.handler.sendMessage(activity.handler.obtainMessage(1004));
		} catch (Exception ex) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}

}
