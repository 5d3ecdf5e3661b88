package com.galvelor.ninered;

import android.view.View;

/**
 * Jumps the product list back to its first row, placed flush with the top edge, without animation.
 */
class ProductTopClickListener implements View.OnClickListener {

    final Category_Cat_productActivity activity;

    ProductTopClickListener(Category_Cat_productActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
