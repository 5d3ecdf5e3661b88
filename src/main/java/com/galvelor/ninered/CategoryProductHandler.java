/*
 * Applies the results of the product-list loads to Category_Cat_productActivity on the handler's
 * thread, reading the lists that the load tasks left in the activity's fields. The first page
 * builds the adapter, and only then is the scroll listener attached. Every page that arrives moves
 * pageStart forward.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.CategoryAdapter2;
import com.galvelor.ninered.model.Product;

import java.util.List;

/**
 * 1002: the first page, 1003: a next page (appended), 1001: a failed load. An empty page (null
 * from the parser) or a failure stops paging and hides the footer.
 */
class CategoryProductHandler extends Handler {

    final Category_Cat_productActivity activity;

    CategoryProductHandler(Category_Cat_productActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                activity.progressLayout.setVisibility(View.GONE);
                if (activity.products != null) {
                    activity.adapter = new CategoryAdapter2(activity, activity.products, activity.imageParams);
                    activity.listView.setAdapter(activity.adapter);
                    activity.listView.setOnScrollListener(activity.new CategoryProductScrollListener());
                    advance(activity.products);
                } else {
                    stopPaging();
                }
                break;

            case 1003:
                if (activity.moreProducts != null) {
                    // This requires a first page, because products is the list the adapter was
                    // built from. Appending to it and notifying the adapter adds rows below the
                    // current ones.
                    activity.products.addAll(activity.moreProducts);
                    activity.adapter.notifyDataSetChanged();
                    advance(activity.moreProducts);
                } else {
                    stopPaging();
                }
                // Cleared after a next-page result whether or not it held items. The 1002 case
                // leaves it untouched.
                activity.loadingMore = 0;
                break;

            case 1001:
                activity.progressLayout.setVisibility(View.GONE);
                stopPaging();
                activity.loadingMore = 0;
                break;
        }
    }

    /** The next start is past every item of this page; a row holds one or two. */
    private void advance(List<Product> page) {
        for (Product product : page) {
            // For example, a page of three rows where one row has a second item moves pageStart by
            // 1 + 2 + 1 = 4.
            activity.pageStart += product.isHasSecond() ? 2 : 1;
        }
    }

    private void stopPaging() {
        activity.hasMore = false;
        activity.footerView.setVisibility(View.GONE);
    }
}
