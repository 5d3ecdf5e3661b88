/*
 * Passes a fixed label to the umeng call, then starts Day_shopActivity with "oneDay" set to 0, a
 * value no other listener here sends.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.Day_shopActivity;

class ShopOneDayClickListener implements View.OnClickListener {
    final NineFragment fragment;

    ShopOneDayClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        com.umeng.a.f.b(this.fragment.getActivity(), "button_click", "九块九主页超值购");
        Intent intent = new Intent(this.fragment.getActivity(), Day_shopActivity.class);
        intent.putExtra("oneDay", 0);
        this.fragment.startActivity(intent);
    }
}
