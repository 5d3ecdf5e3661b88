package com.galvelor.ninered;

/**
 * Follows the same flow as the first-page load but stores into moreProducts and sends 1003, so the
 * handler appends instead of rebuilding. A failure sends 1001, which also stops paging.
 */
class LoadNextPageTask implements Runnable {

    final Category_Cat_productActivity activity;

    LoadNextPageTask(Category_Cat_productActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.moreProducts = activity.parser.loadItemsWithRate(activity, activity.requestUrl);
            activity.handler.sendMessage(activity.handler.obtainMessage(1003));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
