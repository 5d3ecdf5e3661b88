/*
 * Opens SearchActivity from ShoppingActivity with an explicit Intent that carries no extras.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class ShoppingSearchClickListener implements View.OnClickListener {
    final ShoppingActivity activity;

    ShoppingSearchClickListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
