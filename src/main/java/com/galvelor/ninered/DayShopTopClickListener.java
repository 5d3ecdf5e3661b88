/*
 * Click listener that opens Day_shopActivity from CategoryActivity with the int extra "oneDay" set
 * to 1, then passes the click on to f.b.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class DayShopTopClickListener implements View.OnClickListener {

    final CategoryActivity activity;

    DayShopTopClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Day_shopActivity.class);
        intent.putExtra("oneDay", 1);
        activity.startActivity(intent);

        // Runs after startActivity and passes the activity, the key "button_click" and a fixed
        // label.
        f.b(activity, "button_click", "\u4e5d\u5757\u4e5d\u4e3b\u9875Top");
    }
}
