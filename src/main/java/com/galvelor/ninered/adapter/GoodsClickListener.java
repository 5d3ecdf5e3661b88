/*
 * Handles a click on one half of a CollectAdapter row by reading the row's Collect at click time.
 * For the first half it sends that object itself. For the second half it builds a new Collect from
 * the second* fields. It then starts WebActivity with flag 2001 and the product URL, bean, rp_type
 * and share image taken from the chosen item.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.util.ApiConfig;

/**
 * CollectAdapter一行中的一个商品：打开商品页（flag 2001），带上商品bean和rp_type
 */
class GoodsClickListener implements View.OnClickListener {
	private final int position;
	private final boolean second;
	final CollectAdapter adapter;

	GoodsClickListener(CollectAdapter adapter, int position, boolean second) {
		this.adapter = adapter;
		this.position = position;
		this.second = second;
	}

	@Override
	public void onClick(View v) {
		Collect row = adapter.items.get(position);
		// For the first half, the row object goes into the intent as it is, including any second*
		// fields; only the second half gets a fresh Collect that holds a single item.
		Collect bean = row;
		int rpType = row.getRpType();
		if (second) {
			rpType = row.getSecondRpType();
			bean = new Collect(rpType, row.getSecondId(), row.getSecondTitle(), row.getSecondImageUrl(),
					row.getSecondPrice(), row.getSecondOriginalPrice(), row.getSecondDiscount(),
					row.getSecondStartDiscount(), row.getSecondOnSale(), row.getSecondLoveNumber());
		}
		Intent intent = new Intent(adapter.activity, WebActivity.class);
		intent.putExtra("flag", 2001);
		intent.putExtra("titleContent", bean.getTitle());
		intent.putExtra("url", ApiConfig.PRODUCT_URL + bean.getId());
		intent.putExtra("bean", bean);
		intent.putExtra("rp_type", rpType);
		// Unlike CategoryProductClickListener, this passes the stored image URL with no suffix
		// added.
		intent.putExtra("shareImg", bean.getImageUrl());
		adapter.activity.startActivity(intent);
	}
}
