/*
 * Applies the result that LoadZhideimaiTask posts to ZhideimaiActivity: 1002 with a list builds a
 * ZhidemaiAdapter, binds it and attaches the activity's scroll listener, while 1001 or a null list
 * calls onLoadFailed.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.ZhidemaiAdapter;

class ZhideimaiHandler extends Handler {

    final ZhideimaiActivity activity;

    ZhideimaiHandler(ZhideimaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other what code is ignored.
        switch (message.what) {
            case 1001:
                activity.onLoadFailed();
                break;

            case 1002:
                if (activity.goodsList != null)
                {
                    activity.goodsAdapter = new ZhidemaiAdapter(activity, activity.goodsList, activity.itemLayoutParams);
                    activity.listView.setAdapter(activity.goodsAdapter);
                    // Each 1002 that carries data makes a new adapter and a new scroll listener,
                    // replacing any earlier ones on the list.
                    activity.listView.setOnScrollListener(activity.new ScrollListener());
                }
                else {
                    activity.onLoadFailed();
                }
                // Runs in both branches of 1002 but not for 1001, so after an exception the
                // loading layout stays as onLoadFailed leaves it.
                activity.loadingLayout.setVisibility(View.GONE);
                break;
        }
    }
}
