/*
 * Item-click listener for the shoes list. It forwards the label "鞋子", the tapped row position and
 * a fixed category index to ShoppingActivity.openCategory.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ShoppingShoesItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingActivity activity;

    ShoppingShoesItemClickListener(ShoppingActivity activity) {
        this.activity = activity;
    }

    /**
     * parent, view and id are ignored. Only position reaches openCategory.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index 1 is the categoryGroups entry that ShoppingHandler binds to shoesList.
        activity.openCategory("鞋子", position, 1);
    }
}
