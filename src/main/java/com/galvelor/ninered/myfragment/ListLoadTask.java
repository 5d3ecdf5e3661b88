/*
 * Requests the banner list from bannerRequestUrl unless bannerDataReady is set, then posts 1005 so
 * the handler merges in fetchedBanners; an exception posts 1001.
 */
package com.galvelor.ninered.myfragment;

class ListLoadTask implements Runnable {
    final NineFragment fragment;

    ListLoadTask(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void run() {
        try {
            // When the flag is true, bannerList keeps whatever it already held, and 1005 is still
            // sent.
            if (!this.fragment.bannerDataReady) {
                this.fragment.bannerList = this.fragment.dataService.loadBannerList(this.fragment.getActivity(), this.fragment.bannerRequestUrl);
            }
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1005));
        } catch (Exception e) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
