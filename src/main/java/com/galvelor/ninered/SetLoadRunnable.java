package com.galvelor.ninered;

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
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception e) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            e.printStackTrace();
        }
    }
}
