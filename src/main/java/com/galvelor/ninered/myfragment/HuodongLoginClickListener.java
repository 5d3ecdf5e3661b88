/*
 * Starts HuodongLoginWebActivity from NineFragment, then passes the activity, the key
 * "button_click" and a fixed label to the umeng call.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.HuodongLoginWebActivity;

class HuodongLoginClickListener implements View.OnClickListener {
    final NineFragment fragment;

    HuodongLoginClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), HuodongLoginWebActivity.class);
        this.fragment.startActivity(intent);
        com.umeng.a.f.b(this.fragment.getActivity(), "button_click", "九块九主页抽奖");
    }
}
