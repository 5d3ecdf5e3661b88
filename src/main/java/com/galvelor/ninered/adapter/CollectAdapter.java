/*
 * Binds rows of Collect items, where each Collect can carry a second item in its second* fields,
 * the same pairing that CacheStore.getCollects produces. getView inflates collect_lv_item once per
 * recycled row and keeps its views in a ViewHolder tag. It fills the first half on every bind and
 * the second half only when isHasSecond is true, attaching a GoodsClickListener to each shown
 * half. The items and activity fields are package-visible because GoodsClickListener reads them on
 * click.
 */
package com.galvelor.ninered.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelor.ninered.R;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.parser.AdShower;

import java.util.List;

/**
 * 商品列表：每行两个商品，点击打开商品页
 */
public class CollectAdapter extends BaseAdapter {
	List<Collect> items = null;
	Activity activity = null;
	private AdShower imageLoader = null;
	private LinearLayout.LayoutParams layoutParams = null;

	public CollectAdapter(Activity activity, List<Collect> items, LinearLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.items = items;
		this.layoutParams = layoutParams;
		// The loader is built from the application context, not from the Activity passed in.
		imageLoader = new AdShower(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.collect_lv_item, null);
			holder = new ViewHolder();
			holder.firstLayout = (LinearLayout) convertView.findViewById(R.id.ll0);
			holder.firstImage = (ImageView) convertView.findViewById(R.id.iv0);
			holder.firstTitle = (TextView) convertView.findViewById(R.id.tv0);
			holder.firstPrice = (TextView) convertView.findViewById(R.id.tv1);
			holder.secondLayout = (LinearLayout) convertView.findViewById(R.id.ll1);
			// The second image is looked up by R.id.iv, while the second half's layout and texts
			// use ll1, tv2 and tv3; the layout file must keep these ids.
			holder.secondImage = (ImageView) convertView.findViewById(R.id.iv);
			holder.secondTitle = (TextView) convertView.findViewById(R.id.tv2);
			holder.secondPrice = (TextView) convertView.findViewById(R.id.tv3);
			// Both images get the caller's single LayoutParams instance, once, at inflation.
			holder.firstImage.setLayoutParams(layoutParams);
			holder.secondImage.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Collect collect = items.get(position);
		holder.firstTitle.setText(collect.getTitle());
		holder.firstPrice.setText("￥" + collect.getPrice());
		// The size passed to the loader is layoutParams.width, so the constructor's params must be
		// non-null and carry a real width. Unlike CategoryAdapter2, no suffix is added to the URL.
		imageLoader.loadImageWithPlaceholder(collect.getImageUrl(), activity, holder.firstImage,
				layoutParams.width, R.drawable.stub, "0");
		// The listener is re-created on every bind so a recycled row opens the item at its current
		// position.
		holder.firstLayout.setOnClickListener(new GoodsClickListener(this, position, false));
		if (collect.isHasSecond()) {
			holder.secondLayout.setVisibility(View.VISIBLE);
			holder.secondTitle.setText(collect.getSecondTitle());
			holder.secondPrice.setText("￥" + collect.getSecondPrice());
			imageLoader.loadImageWithPlaceholder(collect.getSecondImageUrl(), activity, holder.secondImage,
					layoutParams.width, R.drawable.stub, "0");
			holder.secondLayout.setOnClickListener(new GoodsClickListener(this, position, true));
		} else {
			// INVISIBLE rather than GONE keeps the second half's space in the layout, so a row
			// with one item keeps the same arrangement as a full row.
			holder.secondLayout.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	static class ViewHolder {
		LinearLayout firstLayout, secondLayout;
		ImageView firstImage, secondImage;
		TextView firstTitle, firstPrice, secondTitle, secondPrice;
	}
}
