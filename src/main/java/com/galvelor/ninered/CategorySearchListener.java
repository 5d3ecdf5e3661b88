/*
 * Opens SearchActivity when a CategoryActivity view is clicked, using an explicit Intent without
 * extras and leaving the category screen running beneath it.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategorySearchListener implements View.OnClickListener {

    final CategoryActivity activity;

    CategorySearchListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
