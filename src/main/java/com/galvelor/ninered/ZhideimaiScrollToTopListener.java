/*
 * Click listener that jumps the ZhideimaiActivity list to its first item with zero top offset,
 * without a scroll animation.
 */
package com.galvelor.ninered;

import android.view.View;

class ZhideimaiScrollToTopListener implements View.OnClickListener {

    final ZhideimaiActivity activity;

    ZhideimaiScrollToTopListener(ZhideimaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
