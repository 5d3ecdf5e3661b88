/*
 * Starts CategoryCatActivity from a click on a CategoryActivity view, tagging the launch with
 * nflag 0.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategoryCatNflag0Listener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryCatNflag0Listener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryCatActivity.class);
        // Stored as an int extra, so the receiver has to read "nflag" as an int under this exact
        // key.
        intent.putExtra("nflag", 0);
        activity.startActivity(intent);
    }
}
