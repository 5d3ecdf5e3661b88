/*
 * Keeps the list and the pager in step: clicking list item n marks page n as selected, then moves
 * the view pager to that same index.
 */
package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class ValueItemClickListener implements AdapterView.OnItemClickListener {

	final ValueActivity activity;
	
	ValueItemClickListener(ValueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		activity.selectPage(position);
		activity.viewPager.setCurrentItem(position);
	}
}
