/*
 * Decides on the handler's thread whether the tab bar's start-up ad is shown, using the adModel
 * that TabbarConfigLoader stored. It hides the ad when the delayed 1004 message arrives.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.parser.AdShower;
import com.galvelor.ninered.util.AdChecker;

class TabbarMessageHandler extends Handler {

	final TabbarActivity activity;
	
	TabbarMessageHandler(TabbarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1002:// 显示广告
			if (activity.adModel != null) {
				// Even when an ad has loaded, AdChecker can require it to be hidden, based on the
				// ad's tag.
				if (AdChecker.shouldHide(activity, activity.adModel.getTag())) {
					activity.adLayout.setVisibility(View.GONE);
				} else {
					// 显示广告
					AdShower adShower = new AdShower(activity);
					adShower.showImage(activity.adModel.getImageUrl(),
							activity, activity.adImage, 1000, R.drawable.kaiji_img);
				}
			} else {
				// A null adModel, as left by a failed load, hides the layout instead of showing an
				// empty ad.
				activity.adLayout.setVisibility(View.GONE);
			}
			break;
		case 1004:

			activity.adLayout.setVisibility(View.GONE);
			break;
		}

	}
}
