/*
 * Click listener that jumps the CategoryCatActivity list back to its first row, with that row's
 * top at the list's top edge.
 */
package com.galvelor.ninered;

import android.view.View;

class CategoryCatScrollToTopListener implements View.OnClickListener {

    final CategoryCatActivity activity;

    CategoryCatScrollToTopListener(CategoryCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
