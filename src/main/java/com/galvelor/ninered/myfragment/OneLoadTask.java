/*
 * Runs on a worker thread and stores each result directly into the fragment's fields before
 * posting its message, so the handler reads those fields on the main thread.
 */
package com.galvelor.ninered.myfragment;

/**
 * 加载一页的商品(1002)，再加载其轮播条(1005)；出错时发1001
 */
class OneLoadTask implements Runnable {
    final NineOneFragment fragment;

    OneLoadTask(NineOneFragment nineOneFragment) {
        this.fragment = nineOneFragment;
    }

    public void run() {
        try {
            this.fragment.productList = this.fragment.dataService.loadRpList(this.fragment.productUrl, this.fragment.getActivity());
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1002));
            // If the banner load throws, products have already been posted with 1002, so the
            // handler receives 1002 and then 1001.
            this.fragment.bannerList = this.fragment.dataService.loadBannerList(this.fragment.getActivity(), this.fragment.bannerUrl);
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1005));
        } catch (Exception e) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
