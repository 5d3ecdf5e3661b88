/*
 * Performs the same jump to the first list row, applied to NineOneFragment's list with a zero top
 * offset.
 */
package com.galvelor.ninered.myfragment;

import android.view.View;

class ScrollToTopOneClickListener implements View.OnClickListener {
    final NineOneFragment fragment;

    ScrollToTopOneClickListener(NineOneFragment nineOneFragment) {
        this.fragment = nineOneFragment;
    }

    public void onClick(View v) {
        this.fragment.listView.setSelectionFromTop(0, 0);
    }
}
