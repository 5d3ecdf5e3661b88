/*
 * Records the selected banner page in currentBannerIndex, so refreshBanners can return to it
 * through message 1006. Scroll callbacks are ignored.
 */
package com.galvelor.ninered.myfragment;

import android.support.v4.view.ViewPager;

class OnePageChangeListener implements ViewPager.OnPageChangeListener {
    final NineOneFragment fragment;

    OnePageChangeListener(NineOneFragment nineOneFragment) {
        this.fragment = nineOneFragment;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(final int pageIndex) {
        this.fragment.currentBannerIndex = pageIndex;
    }

    public void onPageScrollStateChanged(int arg0) {
    }
}
