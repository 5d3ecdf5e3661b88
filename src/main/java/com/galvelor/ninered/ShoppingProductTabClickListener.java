/*
 * Tab-strip item click for ShoppingProductActivity. The tapped position is used both as the
 * ViewPager page and as the setCurrentTab index, so the tab order must match the page order.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ShoppingProductTabClickListener implements AdapterView.OnItemClickListener {
    final ShoppingProductActivity activity;

    ShoppingProductTabClickListener(ShoppingProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.viewPager.setCurrentItem(position);
        activity.setCurrentTab(position);
    }
}
