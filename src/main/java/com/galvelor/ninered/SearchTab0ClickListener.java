/*
 * Tab-header click for SearchActivity. It moves viewPager to page 0 and then calls selectTab(0),
 * so the page index and tab index stay equal.
 */
package com.galvelor.ninered;

import android.view.View;

class SearchTab0ClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchTab0ClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
        activity.selectTab(0);
    }
}
