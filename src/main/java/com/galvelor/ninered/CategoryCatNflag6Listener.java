/*
 * Launches CategoryCatActivity from a CategoryActivity click with the extra nflag set to 6.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategoryCatNflag6Listener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryCatNflag6Listener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryCatActivity.class);
        // Sent as an int under "nflag"; the key and type must match the reader on the other side.
        intent.putExtra("nflag", 6);
        activity.startActivity(intent);
    }
}
