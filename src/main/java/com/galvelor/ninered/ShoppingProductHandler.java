/*
 * Handles code 1004, sent by ShoppingProductDelayRunnable after its delay, by calling
 * setCurrentTab with activity.selectedIndex. The index is read when the message is handled, not
 * when it was sent. No other code matches a case.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;

class ShoppingProductHandler extends Handler {
    final ShoppingProductActivity activity;

    ShoppingProductHandler(ShoppingProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1004: {
                activity.setCurrentTab(activity.selectedIndex);
                break;
            }
        }
    }
}
