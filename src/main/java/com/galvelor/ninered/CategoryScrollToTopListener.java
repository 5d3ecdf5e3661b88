/*
 * Click listener that moves the CategoryActivity list straight to position 0 with no offset,
 * without a scroll animation.
 */
package com.galvelor.ninered;

import android.view.View;

class CategoryScrollToTopListener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryScrollToTopListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
