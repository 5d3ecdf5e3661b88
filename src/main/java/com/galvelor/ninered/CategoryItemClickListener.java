package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryCatActivity activity;

	CategoryItemClickListener(CategoryCatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position,
			long id) {
		// position indexes activity.categories directly, so that list must stay in the adapter's
		// order.
		activity.openProductList(activity.categories.get(position)
				.getName(), activity.categories.get(position).getId());
	}

}
