/*
 * Runnable that loads shopping category groups from ApiConfig.SHOPPING_CATEGORY_URL through
 * activity.dataService. On success it posts code 1002 to activity.handler; if loading throws, it
 * posts 1001. ShoppingHandler reacts to both codes.
 */
package com.galvelor.ninered;

import com.galvelor.ninered.util.ApiConfig;

class ShoppingDataLoader implements Runnable {
    final ShoppingActivity activity;

    ShoppingDataLoader(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // If load throws, categoryGroups is not assigned and keeps its prior value.
            activity.categoryGroups = activity.dataService.loadCategoryGroups(ApiConfig.SHOPPING_CATEGORY_URL, activity);

            // 1002 is sent even when the load returns null. ShoppingHandler then takes its
            // showError branch.
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
