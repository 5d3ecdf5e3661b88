/*
 * Opens StoreWebActivity from StoreActivity with the "name" extra "孕妈专享" and the "url" extra
 * ApiConfig.MATERNITY_URL. It calls f.b(activity, "store300", label) before startActivity.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;

class StoreMomClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreMomClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StoreWebActivity.class);
        // The "name" extra and the third f.b argument use the same label, so change them together.
        intent.putExtra("name", "孕妈专享");
        intent.putExtra("url", ApiConfig.MATERNITY_URL);
        f.b(activity, "store300", "孕妈专享");
        activity.startActivity(intent);
    }
}
