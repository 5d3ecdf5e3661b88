/*
 * Tab-header click for ShoppingActivity. It calls selectTab(3) before moving viewPager to page 3,
 * so the tab index and page index stay the same number.
 */
package com.galvelor.ninered;

import android.view.View;

class ShoppingTabClickListener3 implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabClickListener3(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(3);
        activity.viewPager.setCurrentItem(3);
    }
}
