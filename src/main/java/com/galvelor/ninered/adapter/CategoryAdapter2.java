/*
 * Binds a list of Product rows, each showing one or two products side by side. getView inflates
 * category_lv_item on first use and caches its views in a ViewHolder stored as the row's tag. On
 * every bind it fills the first half, and fills the second half only when isHasSecond is true.
 * Image URLs get imageSuffix appended before AdShower loads them. The package-visible products,
 * activity and imageSuffix fields are read by CategoryProductClickListener when a half is clicked.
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
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.parser.AdShower;

import java.util.List;

/**
 * Product rows, two per row: the second half shows only when the row has a second product. Each
 * half opens its product in WebActivity.
 */
public class CategoryAdapter2 extends BaseAdapter {

	List<Product> products = null;
	Activity activity = null;
	/**
	 * Appended to every product image URL; for example, a base URL ending in /p1 becomes
	 * /p1_300x300.jpg. CategoryProductClickListener appends the same suffix for the share image,
	 * so the two must stay in step.
	 */
	String imageSuffix = "_300x300.jpg";
	/**
	 * This fixed size is passed to every image load in this adapter; it does not follow the
	 * LayoutParams given to the constructor.
	 */
	private int imageSize = 220;
	public AdShower imageLoader;
	private LinearLayout.LayoutParams layoutParams = null;

	public CategoryAdapter2(Activity activity, List<Product> products, LinearLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.products = products;
		// The loader is built from the application context, not from the Activity passed in.
		imageLoader = new AdShower(activity.getApplicationContext());
		this.layoutParams = layoutParams;
	}

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.category_lv_item, null);
			holder = new ViewHolder();
			holder.first = (LinearLayout) convertView.findViewById(R.id.ll0);
			holder.second = (LinearLayout) convertView.findViewById(R.id.ll1);
			holder.image0 = (ImageView) convertView.findViewById(R.id.iv0);
			holder.image1 = (ImageView) convertView.findViewById(R.id.iv1);
			holder.title0 = (TextView) convertView.findViewById(R.id.tv0);
			holder.title1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.price0 = (TextView) convertView.findViewById(R.id.tv2);
			holder.price1 = (TextView) convertView.findViewById(R.id.tv3);
			// The caller's LayoutParams are applied once per inflated row, and both images share
			// that one instance.
			holder.image0.setLayoutParams(layoutParams);
			holder.image1.setLayoutParams(layoutParams);
			// Storing the holder as the tag lets the else branch skip the findViewById lookups
			// when the ListView hands back a recycled row.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Product product = products.get(position);
		holder.title0.setText(product.getTitle());
		// The price is shown with a ￥ prefix, concatenated with the value exactly as getPrice
		// returns it.
		holder.price0.setText("￥" + product.getPrice());
		imageLoader.loadImageWithPlaceholder(product.getImageUrl() + imageSuffix, activity, holder.image0, imageSize,
				R.drawable.stub, "0");
		// A new listener is created on every bind, so a recycled row opens the product at its
		// current position rather than the one it was first built for.
		holder.first.setOnClickListener(new CategoryProductClickListener(this, position, false));
		if (product.isHasSecond()) {
			holder.second.setVisibility(View.VISIBLE);
			holder.title1.setText(product.getSecondTitle());
			holder.price1.setText("￥" + product.getSecondPrice());
			imageLoader.loadImageWithPlaceholder(product.getSecondImageUrl() + imageSuffix, activity, holder.image1,
					imageSize, R.drawable.stub, "0");
			holder.second.setOnClickListener(new CategoryProductClickListener(this, position, true));
		} else {
			// INVISIBLE keeps the first half at half the row's width.
			holder.second.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	static class ViewHolder {
		private LinearLayout first, second;
		private ImageView image0, image1;
		private TextView title0, title1, price0, price1;
	}
}
