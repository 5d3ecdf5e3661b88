/*
 * Handles the merchant sign-up control on SetActivity. It calls f.b before any check. It opens
 * WebActivity at ApiConfig.MERCHANT_URL only when the network is available and activity.shopOpen
 * is true; each failed check shows its own long toast instead.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.a.f;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.NetworkUtils;

class MerchantRegisterClickListener implements View.OnClickListener {
    final SetActivity activity;

    MerchantRegisterClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        f.b(activity, "set", "商家报名");
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // SetLoadRunnable writes shopOpen from apiClient.loadSwitchState. Until that load
            // succeeds, shopOpen keeps whatever value it already had.
            if (activity.shopOpen) {
                Intent intent = new Intent(activity, WebActivity.class);
                // 2005 differs from the 2004 flag that AboutMerchantClickListener sends for the
                // same URL.
                intent.putExtra("flag", 2005);
                intent.putExtra("titleContent", "热拍微店");
                intent.putExtra("url", ApiConfig.MERCHANT_URL);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "尚未开始...", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "网络未打开！请检查网络连接...", Toast.LENGTH_LONG).show();
        }
    }
}
