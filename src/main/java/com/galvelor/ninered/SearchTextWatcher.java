/*
 * Runs a search as text in SearchActivity changes. After each edit it trims the contents of
 * activity.searchInput. If any text remains, it shows resultPanel, calls search with the trimmed
 * keyword and calls selectTab(-1); the tab listeners pass 0 to 2 instead.
 */
package com.galvelor.ninered;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads searchInput rather than the Editable argument. For example, "  abc " trims to
        // "abc", while text made only of spaces trims to an empty string and leaves the panel
        // unchanged.
        String keyword = activity.searchInput.getText().toString().trim();
        if (keyword != null && keyword.length() != 0) {
            activity.resultPanel.setVisibility(View.VISIBLE);
            activity.search(keyword);
            activity.selectTab(-1);
        }
    }
}
