/*
 * Click listener that closes the held CategoryCatActivity by calling its finish method, whichever
 * view was tapped.
 */
package com.galvelor.ninered;

import android.view.View;

class CategoryCatFinishListener implements View.OnClickListener {

    final CategoryCatActivity activity;

    CategoryCatFinishListener(CategoryCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
