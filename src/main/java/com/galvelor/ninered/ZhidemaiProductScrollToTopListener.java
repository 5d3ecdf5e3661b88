/*
 * Click listener that moves the ZhidemaiProductActivity list to position 0 with no top offset,
 * without animating the scroll.
 */
package com.galvelor.ninered;

import android.view.View;

class ZhidemaiProductScrollToTopListener implements View.OnClickListener {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductScrollToTopListener(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.listView.setSelectionFromTop(0, 0);
    }
}
