package com.galvelor.ninered;

/**
 * Fetches the first page of rated items from requestUrl on a worker thread, stores it in
 * activity.products and sends 1002. Any exception sends 1001 instead and leaves products
 * unchanged.
 */
class LoadFirstPageTask implements Runnable {

    final Category_Cat_productActivity activity;

    LoadFirstPageTask(Category_Cat_productActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.products = activity.parser.loadItemsWithRate(activity, activity.requestUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
