/*
 * Starts Day_shopActivity with "oneDay" set to 1, and only afterwards passes the "button_click"
 * key and a fixed label to the umeng call, so that call follows startActivity.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.Day_shopActivity;

class ShopTopClickListener implements View.OnClickListener {
    final NineFragment fragment;

    ShopTopClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), Day_shopActivity.class);
        intent.putExtra("oneDay", 1);
        this.fragment.startActivity(intent);
        com.umeng.a.f.b(this.fragment.getActivity(), "button_click", "九块九主页Top");
    }
}
