/*
 * Opens StoreWebActivity from StoreActivity with the "name" extra "十元专区" and the "url" extra
 * ApiConfig.TEN_YUAN_URL. It calls f.b(activity, "store300", label) before startActivity.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;

class StoreTenYuanClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreTenYuanClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StoreWebActivity.class);
        // The "name" extra and the third f.b argument use the same label, so change them together.
        intent.putExtra("name", "十元专区");
        intent.putExtra("url", ApiConfig.TEN_YUAN_URL);
        f.b(activity, "store300", "十元专区");
        activity.startActivity(intent);
    }
}
