/*
 * Fetches the product list for the fragment's product URL and stores it in productList. It then
 * posts 1002 so the handler builds the list adapter, or posts 1001 when any exception is thrown.
 */
package com.galvelor.ninered.myfragment;

class AdapterLoadTask implements Runnable {
    final NineFragment fragment;

    AdapterLoadTask(NineFragment nineFragment) {
        this.fragment = nineFragment;
    }

    public void run() {
        try {
            this.fragment.productList = this.fragment.dataService.loadRpList(this.fragment.productUrl, this.fragment.getActivity());
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1002));
        } catch (Exception e) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
