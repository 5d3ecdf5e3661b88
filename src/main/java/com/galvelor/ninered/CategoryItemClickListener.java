package com.galvelor.ninered;

import android.view.View;
import android.widget.AdapterView;

import com.galvelor.ninered.bean.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryCatActivity activity;

	CategoryItemClickListener(CategoryCatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position,
			long id) {
		// position indexes activity.categoryList directly, so that list must stay in the adapter's
		// order.
		activity.openProductList(((Category) activity.categoryList.get(position))
				.getId(), ((Category) activity.categoryList.get(position)).getName());
	}

}
