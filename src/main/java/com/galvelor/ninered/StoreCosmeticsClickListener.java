/*
 * Opens StoreWebActivity from StoreActivity with the "name" extra "聚美妆" and the "url" extra
 * ApiConfig.COSMETICS_URL. It calls f.b(activity, "store300", label) before startActivity.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;

class StoreCosmeticsClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreCosmeticsClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StoreWebActivity.class);
        // The "name" extra and the third f.b argument use the same label, so change them together.
        intent.putExtra("name", "聚美妆");
        intent.putExtra("url", ApiConfig.COSMETICS_URL);
        f.b(activity, "store300", "聚美妆");
        activity.startActivity(intent);
    }
}
