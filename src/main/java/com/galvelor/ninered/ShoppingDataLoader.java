package com.galvelor.ninered;

import android.os.Message;

import com.galvelor.ninered.util.ApiConfig;

class ShoppingDataLoader implements Runnable {
    final ShoppingActivity activity;

    ShoppingDataLoader(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // If load throws, goodsData is not assigned and keeps its prior value.
            activity.goodsData = activity.dataService.loadCategoryGroups(ApiConfig.SHOPPING_CATEGORY_URL, activity);

            Message message = activity.handler.obtainMessage(1002);
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            // Any exception, including one from load, is reported as 1001.
            Message message = activity.handler.obtainMessage(1001);
            activity.handler.sendMessage(message);
        }
    }
}
