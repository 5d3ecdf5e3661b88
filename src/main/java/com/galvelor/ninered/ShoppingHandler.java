/*
 * Applies the 1002 or 1001 code that ShoppingDataLoader posts. For 1002 with non-null groups, it
 * colours the title and binds categoryGroups entries 0 to 4 to the clothing, shoes, bag, accessory
 * and underwear lists in that order. For null groups it shows the error instead. For 1001 it only
 * shows the error.
 */
package com.galvelor.ninered;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShoppingHandler extends Handler {
    final ShoppingActivity activity;

    ShoppingHandler(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002: {
                if (activity.categoryGroups != null) {
                    // The title colour changes only after a load that produced groups. The null
                    // path and the 1001 path leave the title as it was.
                    activity.titleText.setTextColor(Color.parseColor("#c21e13"));
                    // categoryGroups needs at least five entries. Indices 0 to 4 match the category
                    // index passed by the item listeners.
                    activity.bindCategoryData(activity.clothingList, activity.categoryGroups.get(0));
                    activity.bindCategoryData(activity.shoesList, activity.categoryGroups.get(1));
                    activity.bindCategoryData(activity.bagList, activity.categoryGroups.get(2));
                    activity.bindCategoryData(activity.accessoryList, activity.categoryGroups.get(3));
                    activity.bindCategoryData(activity.underwearList, activity.categoryGroups.get(4));
                } else {
                    activity.showError();
                }
                // This runs for both branches of 1002, so a null result still hides the loader.
                // The 1001 case never reaches this line and leaves loadingView as it was.
                activity.loadingView.setVisibility(View.GONE);
                break;
            }
            case 1001: {
                activity.showError();
                break;
            }
        }
    }
}
