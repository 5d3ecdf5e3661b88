/*
 * Opens a WebActivity for the tapped result word and copies that word into the search box with the
 * cursor at its end.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

class SearchPanelClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchPanelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same as the other lists, for a word of the result panel.
        String keyword = activity.searchResults.get(position).getKeyword();
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("flag", 2002);
        // The keyword passes through AdChecker.encode before it is appended to SEARCH_URL, while
        // the title uses it unencoded.
        intent.putExtra("url", ApiConfig.SEARCH_URL + AdChecker.encode(keyword));
        intent.putExtra("titleContent", "搜索：" + keyword);
        intent.putExtra("actStats", "搜索页");
        activity.startActivity(intent);
        // Setting the text fires the text watcher that SearchActivity registered on this box.
        activity.searchInput.setText(keyword);
        activity.searchInput.setSelection(keyword.length());
    }
}
