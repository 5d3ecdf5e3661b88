/*
 * Handles a click on one half of a CategoryAdapter2 row. It reads the row's Product from the
 * adapter at click time and picks the first or second product's fields according to the second
 * flag. It then starts WebActivity with flag 2001, the title, ApiConfig.PRODUCT_URL plus the id, a
 * Collect bean and a share image URL.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.util.ApiConfig;

/**
 * Opens one half of a CategoryAdapter2 row (second: the right half) in WebActivity, flag 2001.
 */
class CategoryProductClickListener implements View.OnClickListener {

	private final int position;
	private final boolean second;
	final CategoryAdapter2 adapter;

	CategoryProductClickListener(CategoryAdapter2 adapter, int position, boolean second) {
		this.adapter = adapter;
		this.position = position;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		// The product is looked up when the click happens, so the position must still be within
		// the adapter's current list.
		Product p = adapter.products.get(position);
		String id = second ? p.getSecondId() : p.getId();
		String title = second ? p.getSecondTitle() : p.getTitle();
		String imageUrl = second ? p.getSecondImageUrl() : p.getImageUrl();
		Intent intent = new Intent(adapter.activity, WebActivity.class);
		intent.putExtra("flag", 2001);
		intent.putExtra("titleContent", title);
		intent.putExtra("url", ApiConfig.PRODUCT_URL + id);
		// Price, original price and discount are passed to Collect as strings built with
		// String.valueOf; the last three constructor arguments are always null here.
		intent.putExtra("bean", new Collect(id, title, imageUrl,
				String.valueOf(second ? p.getSecondPrice() : p.getPrice()),
				String.valueOf(second ? p.getSecondOriginalPrice() : p.getOriginalPrice()),
				String.valueOf(second ? p.getSecondDiscount() : p.getDiscount()), null, null, null));
		// The share image is the same suffixed URL that the adapter loaded, so it follows any
		// change to adapter.imageSuffix.
		intent.putExtra("shareImg", imageUrl + adapter.imageSuffix);
		adapter.activity.startActivity(intent);
	}
}
