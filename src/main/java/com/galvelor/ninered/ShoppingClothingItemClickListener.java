/*
 * Item-click listener for the clothing list. It forwards the label "服装", the tapped row position
 * and a fixed category index to ShoppingActivity.openCategory.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ShoppingClothingItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingClothingItemClickListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    /**
     * parent, view and id are ignored. Only position reaches openCategory.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 0 is the categoryGroups entry that ShoppingHandler binds to clothingList.
        activity.openCategory("服装", position, 0);
    }
}
