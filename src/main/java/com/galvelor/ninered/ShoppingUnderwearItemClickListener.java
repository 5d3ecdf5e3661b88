/*
 * Item-click listener for the underwear list. It forwards the label "内衣", the tapped row position
 * and a fixed category index to ShoppingActivity.openCategory.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ShoppingUnderwearItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingUnderwearItemClickListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    /**
     * parent, view and id are ignored. Only position reaches openCategory.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 4 is the categoryGroups entry that ShoppingHandler binds to underwearList.
        activity.openCategory("内衣", position, 4);
    }
}
