package com.galvelor.ninered;

import android.os.Message;

class SetLoadRunnable implements Runnable {
    final SetActivity activity;

    SetLoadRunnable(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If loadSwitchState throws, shopOpen keeps its previous value and 1001 is sent instead of
        // 1002.
        try {
            // MerchantRegisterClickListener reads this field.
            activity.shopOpen = activity.apiClient.loadSwitchState(activity);
            Message message = activity.handler.obtainMessage(1002);
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            Message message = activity.handler.obtainMessage(1001);
            activity.handler.sendMessage(message);
            e.printStackTrace();
        }
    }
}
