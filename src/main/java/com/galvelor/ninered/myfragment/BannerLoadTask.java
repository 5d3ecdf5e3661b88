/*
 * Loads switch configuration from switchInfoUrl into the fragment's configData, then posts 1009 so
 * the handler copies it into GlobalValues; any exception posts 1001 instead.
 */
package com.galvelor.ninered.myfragment;

class BannerLoadTask implements Runnable {
    final NineFragment fragment;

    BannerLoadTask(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void run() {
        try {
            this.fragment.configData = this.fragment.dataService.loadSwitchInfo(this.fragment.getActivity(), this.fragment.switchInfoUrl);
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1009));
        } catch (Exception e) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
