/*
 * Item-click listener for the bag list. It forwards the label "包包", the tapped row position and a
 * fixed category index to ShoppingActivity.openCategory.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ShoppingBagItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingBagItemClickListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    /**
     * parent, view and id are ignored. Only position reaches openCategory.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 2 is the categoryGroups entry that ShoppingHandler binds to bagList.
        activity.openCategory("包包", position, 2);
    }
}
