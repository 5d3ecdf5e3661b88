/*
 * Runnable that fills ZhideimaiActivity.goodsList from ApiConfig.ZHIDEMAI_URL, then posts 1002 to
 * the activity's handler, or 1001 if any exception is thrown.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.util.ApiConfig;

class LoadZhideimaiTask implements Runnable {

    final ZhideimaiActivity activity;

    LoadZhideimaiTask(ZhideimaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // A null result still leads to 1002; ZhideimaiHandler then treats the null list as a
            // failure.
            activity.goodsList = activity.pageLoader.loadGoodsList(activity, ApiConfig.ZHIDEMAI_URL);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
