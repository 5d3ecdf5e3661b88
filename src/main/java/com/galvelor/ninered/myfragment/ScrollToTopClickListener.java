/*
 * Jumps NineFragment's list to its first row with zero offset from the top, without animation.
 */
package com.galvelor.ninered.myfragment;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final NineFragment fragment;

    ScrollToTopClickListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onClick(View v) {
        this.fragment.listView.setSelectionFromTop(0, 0);
    }
}
