/*
 * Item-click listener for the accessory list. It forwards the label "配饰", the tapped row position
 * and a fixed category index to ShoppingActivity.openCategory.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ShoppingAccessoryItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingAccessoryItemClickListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    /**
     * parent, view and id are ignored. Only position reaches openCategory.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 3 is the categoryGroups entry that ShoppingHandler binds to accessoryList.
        activity.openCategory("配饰", position, 3);
    }
}
