/*
 * Click listener that launches CategoryCatActivity from CategoryActivity with nflag 5 in its
 * Intent.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategoryCatNflag5Listener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryCatNflag5Listener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryCatActivity.class);
        // Written as an int extra, so the receiver has to use the same key and an int getter to
        // get 5.
        intent.putExtra("nflag", 5);
        activity.startActivity(intent);
    }
}
