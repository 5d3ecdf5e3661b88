/*
 * Opens a search for a tapped history row. The keyword at that position in activity.historyList
 * supplies both the WebActivity search URL and the "搜索：" title. The keyword is then written into
 * searchInput with the cursor at its end.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

class SearchHistoryClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only null is guarded here. position must still be a valid index into historyList, or get
        // throws IndexOutOfBoundsException.
        if (activity.historyList != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("flag", 2002);
            // Keyword is URL-encoded onto SEARCH_URL, with the same flag 2002 used for search
            // results.
            intent.putExtra("url", ApiConfig.SEARCH_URL + AdChecker.encode(activity.historyList.get(position).getKeyword()));
            // The title is the "搜索：" prefix followed by the raw keyword; only the URL copy of the
            // keyword is encoded.
            intent.putExtra("titleContent", "搜索：" + activity.historyList.get(position).getKeyword());
            intent.putExtra("actStats", "搜索页");
            activity.startActivity(intent);
            // For a keyword "abc", setText fills the box and setSelection(3) places the cursor
            // after the "c".
            activity.searchInput.setText(activity.historyList.get(position).getKeyword());
            activity.searchInput.setSelection(activity.historyList.get(position).getKeyword().length());
        }
    }
}
