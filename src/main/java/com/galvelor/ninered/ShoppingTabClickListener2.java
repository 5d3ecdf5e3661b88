/*
 * Tab-header click for ShoppingActivity. It calls selectTab(2) before moving viewPager to page 2,
 * which is the reverse of the order the SearchActivity tab listeners use.
 */
package com.galvelor.ninered;

import android.view.View;

class ShoppingTabClickListener2 implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabClickListener2(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
        activity.viewPager.setCurrentItem(2);
    }
}
