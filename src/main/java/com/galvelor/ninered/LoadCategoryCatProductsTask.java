package com.galvelor.ninered;

class LoadCategoryCatProductsTask implements Runnable {

    final CategoryCatActivity activity;

    LoadCategoryCatProductsTask(CategoryCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // nflag selects from tables and is also passed on. An index out of range throws,
            // and the catch then posts 1001.
            activity.categories = activity.parser.loadCategoryByType(activity, activity.baseUrl, activity.tables[activity.nflag],
                    activity.nflag);
            // 1007 is the sub-category grid's code; the product list uses 1002.
            activity.handler.sendMessage(activity.handler.obtainMessage(1007));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
