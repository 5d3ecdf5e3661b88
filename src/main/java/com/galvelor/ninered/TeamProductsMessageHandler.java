/*
 * Shows the products that TeamProductsLoadRunnable left in activity.products, or the empty view
 * when there are none. The loading view is hidden after every load attempt.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.TeamProductAdapter;

/**
 * 异步处理消息
 * 
 */
class TeamProductsMessageHandler extends Handler {

	final TeamProductsActivity activity;
	
	TeamProductsMessageHandler(TeamProductsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		
		case 1001: // 加载失败：保留已显示的商品，没有时显示无商品
		case 1002:
        	
        	if (activity.products == null || activity.products.size() == 0) {
        		activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				// A new adapter is built for each message instead of updating the old one, so
				// every successful or failed load rebinds the full list.
				activity.adapter = new TeamProductAdapter(activity, activity.products, activity.layoutParams);
				activity.listView.setAdapter(activity.adapter);
			}
        	activity.loadingLayout.setVisibility(View.GONE);
			break;
		}

	}
}
