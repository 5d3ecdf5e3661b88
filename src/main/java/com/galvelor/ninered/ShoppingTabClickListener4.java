/*
 * Tab-header click for ShoppingActivity. It calls selectTab(4) before moving viewPager to page 4,
 * so the tab index and page index stay the same number.
 */
package com.galvelor.ninered;

import android.view.View;

class ShoppingTabClickListener4 implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabClickListener4(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(4);
        activity.viewPager.setCurrentItem(4);
    }
}
