/*
 * Keeps NineFragment.currentBannerIndex equal to the selected banner page, which the banner click
 * listener and message 1006 read; scroll callbacks are ignored.
 */
package com.galvelor.ninered.myfragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NineFragment fragment;

    PageChangeListener(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(final int pageIndex) {
        this.fragment.currentBannerIndex = pageIndex;
    }

    public void onPageScrollStateChanged(int arg0) {
    }
}
