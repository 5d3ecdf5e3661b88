/*
 * Turns the products that a background load left on the category activity into a visible list. It
 * reads and writes the activity's shared fields on the handler's thread.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvelor.ninered.adapter.CategoryAdapter2;

class CategoryMessageHandler extends Handler {
	
	final CategoryActivity activity;
	
	CategoryMessageHandler(CategoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
        // Code 1002 binds the list only when products has been set. If products is still null, the
        // loading views stay visible and no scroll listener is attached.
        case 1002:
			if (activity.products != null) {
				activity.adapter = new CategoryAdapter2(activity, activity.products, activity.squareParams);
				activity.listView.setAdapter(activity.adapter);
				activity.progressLayout.setVisibility(View.GONE);
				activity.loadingLayout.setVisibility(View.GONE);
				activity.listView.setOnScrollListener(activity.new CategoryScrollListener());
			}
        	break;
		}
	}
}
