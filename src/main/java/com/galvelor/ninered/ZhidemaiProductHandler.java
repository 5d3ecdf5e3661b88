/*
 * Applies the result that LoadZhidemaiProductTask posts to ZhidemaiProductActivity: 1002 with a
 * list binds a new ZhidemaiProductAdapter and scroll listener, while 1001 or a null list calls
 * onLoadFailed.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.ZhidemaiProductAdapter;

class ZhidemaiProductHandler extends Handler {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductHandler(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // A what code other than 1001 or 1002 is dropped without effect.
        switch (message.what) {
            case 1001:
                activity.onLoadFailed();
                break;

            case 1002:
                if (activity.goodsList != null) {
                    activity.goodsAdapter = new ZhidemaiProductAdapter(activity, activity.goodsList, activity.itemLayoutParams);
                    activity.listView.setAdapter(activity.goodsAdapter);
                    // A repeated 1002 with data replaces the earlier adapter and scroll listener
                    // instead of adding to them.
                    activity.listView.setOnScrollListener(activity.new ScrollListener());
                } else {
                    activity.onLoadFailed();
                }
                // Runs for 1002 whether or not the list was null; 1001 does not hide the loading
                // layout here.
                activity.loadingLayout.setVisibility(View.GONE);
                break;
        }
    }
}
