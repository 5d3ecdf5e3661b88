/*
 * Tab-header click for SearchActivity. It moves viewPager to page 1 and then calls selectTab(1),
 * so the page index and tab index stay equal.
 */
package com.galvelor.ninered;

import android.view.View;

class SearchTab1ClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchTab1ClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
        activity.selectTab(1);
    }
}
