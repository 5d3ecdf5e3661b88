/*
 * Loads header banners into headerBanners and posts 1010 whether or not the load throws, so the
 * handler always checks the list. If the load throws, the list keeps its earlier value.
 */
package com.galvelor.ninered.myfragment;

class HeaderDataLoadTask implements Runnable {
    final NineFragment fragment;

    HeaderDataLoadTask(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void run() {
        try {
            this.fragment.headerBanners = this.fragment.dataService.loadBanners(this.fragment.getActivity());
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1010));
        } catch (Exception e) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1010));
            e.printStackTrace();
        }
    }
}
