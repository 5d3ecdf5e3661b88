/*
 * Shows and later hides the web screen's popup text. Message 1302 displays the text that
 * WebLoadRunnable loaded and starts a six-second hide timer, and 1301 hides the popup.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebMessageHandler extends Handler {

	final WebActivity activity;

	WebMessageHandler(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1301:
			activity.webPopLayout.setVisibility(View.GONE);
			break;
		case 1302:
			// Null text, empty text or one fixed placeholder value all leave the popup hidden and
			// start no timer.
			if (activity.extraText != null && activity.extraText.length() != 0
					&& !"未找到 未找到 未找到".equals(activity.extraText)) {
				activity.webPopLayout.setVisibility(View.VISIBLE);
				activity.webPopText.setText(activity.extraText);
				new Thread(new WebHideDelayRunnable(this)).start();
			}
			break;
		}
	}

}
