/*
 * Back control for ShoppingProductActivity. Its click calls finish() on that activity, which
 * closes it.
 */
package com.galvelor.ninered;

import android.view.View;

class ShoppingProductBackClickListener implements View.OnClickListener {
    final ShoppingProductActivity activity;

    ShoppingProductBackClickListener(ShoppingProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
