/*
 * Passes the key "button_click" and a fixed label to the umeng call, then starts
 * Match_WomanActivity from NineFragment with no extras.
 */
package com.galvelor.ninered.myfragment;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.Match_WomanActivity;

class MatchWomanClickListener implements View.OnClickListener {
    final NineFragment fragment;

    MatchWomanClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        com.umeng.a.f.b(this.fragment.getActivity(), "button_click", "九块九主页美人志");
        Intent intent = new Intent(this.fragment.getActivity(), Match_WomanActivity.class);
        this.fragment.startActivity(intent);
    }
}
