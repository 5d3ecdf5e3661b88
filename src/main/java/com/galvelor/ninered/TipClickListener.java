/*
 * Opens WebActivity from SetActivity with flag 2004, the title "常见问题" and ApiConfig.FAQ_URL. After
 * startActivity returns, it calls f.b(activity, "set", "tip").
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;

class TipClickListener implements View.OnClickListener {
    final SetActivity activity;

    TipClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        // 2004 matches the flag AboutMerchantClickListener sends; only the title and URL differ
        // between the two launches.
        intent.putExtra("flag", 2004);
        intent.putExtra("titleContent", "常见问题");
        intent.putExtra("url", ApiConfig.FAQ_URL);
        activity.startActivity(intent);
        f.b(activity, "set", "tip");
    }
}
