/*
 * Click listener that shows a fixed message in a long toast over CategoryActivity; it changes no
 * state and starts no reload.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.Toast;

class CategoryNoDataToastListener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryNoDataToastListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "\u7F51\u7EDC\u65E0\u6570\u636E\uFF0C\u8BF7\u67E5\u770B\u6570\u636E\u94FE\u63A5...", Toast.LENGTH_LONG).show();
    }
}
