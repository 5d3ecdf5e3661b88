/*
 * Opens SearchActivity from CategoryCatActivity with an explicit Intent carrying no extras; the
 * category screen stays on the back stack because it is not finished.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategoryCatSearchListener implements View.OnClickListener {

    final CategoryCatActivity activity;

    CategoryCatSearchListener(CategoryCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
