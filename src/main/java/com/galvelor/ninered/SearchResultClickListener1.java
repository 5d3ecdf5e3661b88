/*
 * Opens a search for a tapped word in the second hot-word list, hotWordLists.get(1). The keyword
 * at the row position builds the WebActivity URL and the "搜索：" title, then fills searchInput with
 * the cursor at its end.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

class SearchResultClickListener1 implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultClickListener1(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // hotWordLists must hold at least two entries, because get(1) on a shorter list throws
        // before the null test runs. position must also be a valid index into that inner list.
        if (activity.hotWordLists != null && activity.hotWordLists.get(1) != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("flag", 2002);
            // Keyword is URL-encoded onto SEARCH_URL. Flag 2002 is also used by the other result
            // list and by history.
            intent.putExtra("url", ApiConfig.SEARCH_URL + AdChecker.encode(activity.hotWordLists.get(1).get(position).getKeyword()));
            intent.putExtra("titleContent", "搜索：" + activity.hotWordLists.get(1).get(position).getKeyword());
            intent.putExtra("actStats", "搜索页");
            activity.startActivity(intent);
            // For a keyword "abc", setText fills the box and setSelection(3) leaves the cursor
            // after the last character.
            activity.searchInput.setText(activity.hotWordLists.get(1).get(position).getKeyword());
            activity.searchInput.setSelection(activity.hotWordLists.get(1).get(position).getKeyword().length());
        }
    }
}
