/*
 * Click listener on CategoryActivity that opens CategoryCatActivity with the extra nflag set to 3.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategoryCatNflag3Listener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryCatNflag3Listener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CategoryCatActivity.class);
        // The value travels as an int extra, so reading "nflag" with a non-int getter would not
        // return 3.
        intent.putExtra("nflag", 3);
        activity.startActivity(intent);
    }
}
