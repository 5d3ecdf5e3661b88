package com.galvelor.ninered;

class LoadCategoryCatListTask implements Runnable {

    final CategoryCatActivity activity;

    LoadCategoryCatListTask(CategoryCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // products is assigned before 1002 is posted, so the handler sees the new list.
            activity.products = activity.parser.loadItemsWithRate(activity, activity.url);
            activity.handler.sendMessage(activity.handler.obtainMessage(1002));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
