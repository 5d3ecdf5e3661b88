/*
 * Runnable that loads ZhidemaiProductActivity.goodsList from ApiConfig.ZHIDEMAI_URL with a type
 * query taken from moreType, then posts 1002 to the activity's handler, or 1001 when any exception
 * is thrown.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.util.ApiConfig;

class LoadZhidemaiProductTask implements Runnable {

    final ZhidemaiProductActivity activity;

    LoadZhidemaiProductTask(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // moreType is appended unchanged as the type value. For example, "2" gives ZHIDEMAI_URL
            // + "?type=2".
            activity.goodsList = activity.pageLoader.loadGoodsList(activity, ApiConfig.ZHIDEMAI_URL + "?type=" + activity.moreType);
            // Sent only after goodsList is assigned, so the handler reads the list just loaded; a
            // null list still takes this path.
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
