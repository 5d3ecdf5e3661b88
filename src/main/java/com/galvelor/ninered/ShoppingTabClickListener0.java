/*
 * Tab-header click for ShoppingActivity. It calls selectTab(0) before moving viewPager to page 0,
 * which is the reverse of the order the SearchActivity tab listeners use.
 */
package com.galvelor.ninered;

import android.view.View;

class ShoppingTabClickListener0 implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingTabClickListener0(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
        activity.viewPager.setCurrentItem(0);
    }
}
