/*
 * Blocks whichever thread runs it for 500 ms, then posts code 1004 to activity.handler. If the
 * sleep throws, for example on interrupt, it posts 1001 instead.
 */
package com.galvelor.ninered;

class ShoppingProductDelayRunnable implements Runnable {
    final ShoppingProductActivity activity;

    ShoppingProductDelayRunnable(ShoppingProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);

            activity.handler.sendMessage(activity.handler.obtainMessage(1004));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
        }
    }
}
