package com.galvelor.ninered;

class LoadCategoryCatProductsTask implements Runnable {

    final CategoryCatActivity activity;

    LoadCategoryCatProductsTask(CategoryCatActivity categorycatactivity) {
        activity = categorycatactivity;
    }

    @Override
    public void run() {
        try {
            // typeIndex selects from types and is also passed on. An index out of range throws,
            // and the catch then posts 1001.
            activity.products = activity.parser.parseCategoryProducts(activity, activity.baseUrl, activity.types[activity.typeIndex],
                    activity.typeIndex);
            // 1007 is the products-ready code; the subcategory list uses 1002.
            activity.handler.sendMessage(activity.handler.obtainMessage(1007));
        } catch (Exception exception) {
            activity.handler.sendMessage(activity.handler.obtainMessage(1001));
            exception.printStackTrace();
        }
    }
}
