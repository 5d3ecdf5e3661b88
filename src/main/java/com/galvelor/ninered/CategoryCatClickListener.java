/*
 * Opens CategoryCatActivity when the bound view on the category screen is clicked, and passes the
 * integer extra "nflag" with the value 2 to the new screen.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

class CategoryCatClickListener implements View.OnClickListener {

	final CategoryActivity activity;
	
	CategoryCatClickListener(CategoryActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
    	Intent i = new Intent(activity, CategoryCatActivity.class);
    	i.putExtra("nflag", 2);
		activity.startActivity(i);
	}
}
