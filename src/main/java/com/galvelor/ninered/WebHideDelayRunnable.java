/*
 * Waits six seconds on a worker thread, then posts 1301 to the web activity's handler, which hides
 * the popup layout. If the sleep throws, the same message is sent at once.
 */
package com.galvelor.ninered;

class WebHideDelayRunnable implements Runnable {

	final WebMessageHandler handler;
	
	WebHideDelayRunnable(WebMessageHandler h) {
		handler = h;
	}
	@Override
	public void run() {

		try {
			Thread.sleep(6000);
			handler.activity.handler.sendMessage(handler.activity.handler
					.obtainMessage(1301));
		} catch (Exception ex) {
			// 直接隐藏
			handler.activity.handler.sendMessage(handler.activity.handler
					.obtainMessage(1301));
		}
	}

}
