/*
 * Applies load results for NineOneFragment on the handler's looper thread. Code 1001 reports
 * failure, 1002 installs the product adapter, 1005 shows or drops the banner header, and 1006
 * moves the pager to currentBannerIndex. Other codes are ignored.
 */
package com.galvelor.ninered.myfragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.CollectAdapter;

class OneFragmentHandler extends Handler {
    final NineOneFragment fragment;

    OneFragmentHandler(NineOneFragment nineOneFragment) {
        this.fragment = nineOneFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                this.fragment.onLoadFailed();
                return;
            case 1002:
                this.fragment.adapter = new CollectAdapter(this.fragment.getActivity(), this.fragment.productList, this.fragment.imageParams);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                // Only the loading view is hidden here; no empty view is touched.
                this.fragment.loadingView.setVisibility(View.GONE);
                this.fragment.listView.setOnScrollListener(this.fragment.new ScrollListener());
                return;
            case 1005:
                if (this.fragment.bannerList != null) {
                    this.fragment.refreshBanners();
                    return;
                } else {
                    // With no banner list, the pager is taken out of the list's header views
                    // instead of being refreshed.
                    this.fragment.listView.removeHeaderView(this.fragment.bannerPager);
                    return;
                }
            case 1006:
                this.fragment.bannerPager.setCurrentItem(this.fragment.currentBannerIndex);
                return;
            default:
                return;
        }
    }
}
