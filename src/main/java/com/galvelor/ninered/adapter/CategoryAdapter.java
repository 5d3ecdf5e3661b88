/*
 * Feeds a grid of Category cells. getView inflates category_gv_item only when no recycled cell is
 * given, applies the caller's LayoutParams to the icon only at inflation, and rebinds the icon
 * resource and the name on every call. A null list gives zero cells, while getItem and getView
 * assume a position within the list.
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
import com.galvelor.ninered.model.Category;

import java.util.List;

/**
 * Grid cells of sub-categories: the icon (sized by the caller's params) and the name. The grid's
 * own item click listener opens a cell.
 */
public class CategoryAdapter extends BaseAdapter {

	private List<Category> categories = null;
	private Activity activity = null;
	private LinearLayout.LayoutParams layoutParams = null;

	public CategoryAdapter(Activity activity, List<Category> categories, LinearLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.categories = categories;
		this.layoutParams = layoutParams;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The params are set only when a cell is inflated, and recycled cells keep them. Every
			// icon receives the same LayoutParams instance, so changing that object later affects
			// all cells.
			convertView = activity.getLayoutInflater().inflate(R.layout.category_gv_item, null);
			convertView.findViewById(R.id.iv).setLayoutParams(layoutParams);
		}
		((ImageView) convertView.findViewById(R.id.iv)).setImageResource(categories.get(position).getIcon());
		((TextView) convertView.findViewById(R.id.tv)).setText(categories.get(position).getName());
		return convertView;
	}
}
