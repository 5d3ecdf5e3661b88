/*
 * Shows the same long no-data toast as NoDataHintClickListener when clicked, using NineFragment's
 * activity as context, and does nothing else.
 */
package com.galvelor.ninered.myfragment;

import android.view.View;
import android.widget.Toast;

class NoDataToastClickListener implements View.OnClickListener {
    final NineFragment fragment;

    NoDataToastClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        Toast.makeText(this.fragment.getActivity(), "网络无数据，请查看数据链接...", Toast.LENGTH_LONG).show();
    }
}
