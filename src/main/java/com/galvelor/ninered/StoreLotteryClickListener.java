/*
 * Opens StoreWebActivity from StoreActivity with the "name" extra "彩票" and the "url" extra
 * ApiConfig.LOTTERY_URL. It calls f.b(activity, "store300", label) before startActivity.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;

class StoreLotteryClickListener implements View.OnClickListener {
    final StoreActivity activity;

    StoreLotteryClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StoreWebActivity.class);
        // The "name" extra and the third f.b argument use the same label, so change them together.
        intent.putExtra("name", "彩票");
        intent.putExtra("url", ApiConfig.LOTTERY_URL);
        f.b(activity, "store300", "彩票");
        activity.startActivity(intent);
    }
}
