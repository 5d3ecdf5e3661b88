/*
 * Applies the results of NineFragment's load tasks on the handler's looper thread, keyed by
 * message code. Each task writes its result into a fragment field before sending its code, so the
 * matching case finds the field already set. The banner cases work as a pair: 1008 records whether
 * fetched banners exist, and ListLoadTask then decides whether to request its own list before 1005
 * merges the two.
 */
package com.galvelor.ninered.myfragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvelor.ninered.adapter.CollectAdapter;
import com.galvelor.ninered.constant.GlobalValues;

class FragmentHandler extends Handler {
    final NineFragment fragment;

    FragmentHandler(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                this.fragment.onLoadFailed();
                return;
            case 1002:
                // The adapter is rebuilt from productList and imageParams each time 1002 arrives,
                // replacing any earlier one.
                this.fragment.adapter = new CollectAdapter(this.fragment.getActivity(), this.fragment.productList, this.fragment.imageParams);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                this.fragment.loadingView.setVisibility(View.GONE);
                this.fragment.emptyView.setVisibility(View.GONE);
                this.fragment.listView.setOnScrollListener(this.fragment.new ScrollListener());
                return;
            case 1005:
                // With no earlier list, fetchedBanners becomes bannerList by reference, so a later
                // addAll also grows fetchedBanners; a null or empty fetch hides the pager. With an
                // earlier list, for example 2 loaded and 3 fetched, bannerList ends up with 5
                // items before the refresh.
                if (fragment.bannerList == null) {
                    if (fragment.fetchedBanners == null || fragment.fetchedBanners.size() == 0) {
                        fragment.bannerPager.setVisibility(View.GONE);
                        return;
                    } else {
                        fragment.bannerList = fragment.fetchedBanners;
                        fragment.refreshBanners();
                        return;
                    }
                } else if (fragment.fetchedBanners == null || fragment.fetchedBanners.size() == 0) {
                    fragment.refreshBanners();
                    return;
                } else {
                    fragment.bannerList.addAll(fragment.fetchedBanners);
                    fragment.refreshBanners();
                    return;
                }
            case 1006:
                // Moves the pager to the page stored in currentBannerIndex.
                fragment.bannerPager.setCurrentItem(fragment.currentBannerIndex);
                return;
            case 1008:
                if (fragment.fetchedBanners == null || fragment.fetchedBanners.size() == 0) {
                    // ListLoadTask reads this flag and skips its own banner request when it is
                    // true.
                    fragment.bannerDataReady = false;
                } else {
                    fragment.bannerDataReady = true;
                }
                fragment.refreshHeader();
                return;
            case 1009:
                if (fragment.configData != null) {
                    GlobalValues.setSwitchValue(fragment.configData.getSwitchValue());
                    GlobalValues.setContinueValue(fragment.configData.getContinueValue());
                    GlobalValues.setOpenTime(fragment.configData.getOpenTime());
                    return;
                }
                // A null configData leaves the GlobalValues untouched.
                Toast.makeText(this.fragment.getActivity(), "网络不稳定，请查看数据链接...", Toast.LENGTH_LONG).show();
                return;
            case 1010:
                // the second header banner supplies the image url
                if (this.fragment.headerBanners != null && this.fragment.headerBanners.size() > 1) {
                    this.fragment.headerImageUrl = this.fragment.headerBanners.get(1).getLinkUrl();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
