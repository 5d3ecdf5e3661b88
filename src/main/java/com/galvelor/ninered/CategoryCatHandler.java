package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.galvelor.ninered.adapter.CategoryAdapter;
import com.galvelor.ninered.adapter.CategoryAdapter2;
import com.galvelor.ninered.config.AppConfig;

class CategoryCatHandler extends Handler {

    final CategoryCatActivity activity;

    CategoryCatHandler(CategoryCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // This switch has no 1001 case, so a failed load from either task changes nothing on
        // screen.
        switch (message.what) {
            case 1007:
                // A null or empty sub-category list adds no header and sets no grid.
                if (activity.categories != null && activity.categories.size() != 0) {
                    activity.subCategoryCount = activity.categories.size();
                    int fullRows = activity.subCategoryCount / 4;
                    // Before API 19, ListView accepts header views only before setAdapter, so this
                    // ordering depends on 1007 arriving before 1002.
                    activity.listView.addHeaderView(activity.headerView);
                    // Each cell is a square, a quarter of the screen width minus 20 px. For
                    // example, a 480 px screen gives 100x100.
                    activity.cellParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth() / 4 - 20, AppConfig.getScreenWidth() / 4 - 20);
                    // The grid shows four per row and the row count rounds up. Each row is the
                    // cell size plus width*22/320. For example, width 480 with 9 sub-categories gives 3
                    // rows of 133, so the height is 399.
                    if (activity.subCategoryCount % 4 == 0) {
                        activity.gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fullRows * ((AppConfig.getScreenWidth() / 4 - 20) + AppConfig.getScreenWidth() * 22 / 320));
                    } else {
                        activity.gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (fullRows + 1) * ((AppConfig.getScreenWidth() / 4 - 20) + AppConfig.getScreenWidth() * 22 / 320));
                    }
                    activity.gridView.setLayoutParams(activity.gridParams);
                    activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, activity.cellParams);
                    activity.gridView.setAdapter(activity.categoryAdapter);
                }
                break;

            case 1002:
                // If products is null, no adapter is set and the loading layout stays
                // visible.
                if (activity.products != null) {
                    activity.adapter = new CategoryAdapter2(activity, activity.products, activity.squareParams);
                    activity.listView.setAdapter(activity.adapter);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.listView.setOnScrollListener(activity.new CategoryCatScrollListener());
                }
                break;
        }
    }
}
