/*
 * Passes a fixed label to the umeng call and starts Day_shopActivity with the extra "oneDay" set
 * to 2; the other Day_shopActivity listeners send 0 and 1.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.Day_shopActivity;

class MenHelpClickListener implements View.OnClickListener {
    final NineFragment fragment;

    MenHelpClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        com.umeng.a.f.b(this.fragment.getActivity(), "button_click", "九块九主页男人帮");
        Intent intent = new Intent(this.fragment.getActivity(), Day_shopActivity.class);
        intent.putExtra("oneDay", 2);
        this.fragment.startActivity(intent);
    }
}
