package com.galvelor.ninered;

class LoadCategoryTask implements Runnable {

    final CategoryActivity activity;

    LoadCategoryTask(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // products is set before 1002 is posted. An exception from parsing posts 1001 and
            // leaves products unchanged.
            activity.products = activity.parser.loadItemsWithRate(activity, activity.url);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
