/*
 * Tab-header click for ShoppingActivity. It calls selectTab(1) before moving viewPager to page 1,
 * which is the reverse of the order the SearchActivity tab listeners use.
 */
package com.galvelor.ninered;

import android.view.View;

class ShoppingTabClickListener1 implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabClickListener1(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1);
        activity.viewPager.setCurrentItem(1);
    }
}
