/*
 * Tab-header click for SearchActivity. It moves viewPager to page 2 and then calls selectTab(2),
 * so the page index and tab index stay equal.
 */
package com.galvelor.ninered;

import android.view.View;

class SearchTab2ClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchTab2ClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
        activity.selectTab(2);
    }
}
