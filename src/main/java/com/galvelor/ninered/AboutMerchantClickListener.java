/*
 * Opens WebActivity from AboutActivity with three extras: flag 2004, title "商家版APP" and
 * ApiConfig.MERCHANT_URL. After startActivity returns, it calls f.b with "button_click" and the
 * same title text.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;

class AboutMerchantClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutMerchantClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        // TipClickListener sends this same 2004 flag. MerchantRegisterClickListener opens the same
        // URL with flag 2005 instead.
        intent.putExtra("flag", 2004);
        intent.putExtra("titleContent", "商家版APP");
        intent.putExtra("url", ApiConfig.MERCHANT_URL);
        activity.startActivity(intent);
        f.b(activity, "button_click", "商家版APP点击");
    }
}
