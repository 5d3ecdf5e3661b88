/*
 * Fetches banners from ApiConfig.BANNER_URL into fetchedBanners and posts 1008 on success or
 * failure. The handler then sets bannerDataReady from whatever the field holds.
 */
package com.galvelor.ninered.myfragment;

import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.AppInfoUtil;

class NetworkLoadTask implements Runnable {
    final NineFragment fragment;

    NetworkLoadTask(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void run() {
        try {
            // Both appended parameters are read from AppInfoUtil for the hosting activity.
            this.fragment.fetchedBanners = this.fragment.dataService.loadBannersFrom(this.fragment.getActivity(), ApiConfig.BANNER_URL + "&app_oid=" + AppInfoUtil.getAppOid(this.fragment.getActivity()) + "&app_channel=" + AppInfoUtil.getAppChannel(this.fragment.getActivity()));
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1008));
        } catch (Exception e) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1008));
            e.printStackTrace();
        }
    }
}
