package com.galvelor.ninered;

import android.view.View;

/**
 * Finishes the Category_Cat_productActivity it was built with on any click, with no other effect.
 */
class ProductBackClickListener implements View.OnClickListener {

    final Category_Cat_productActivity activity;

    ProductBackClickListener(Category_Cat_productActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
