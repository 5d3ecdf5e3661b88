/*
 * Supplies category tabs, each one a TextView showing a CategoryItem's keyword. On every bind the
 * text colour is set from getSelected: a fixed hex colour for 1 and black for anything else. A
 * null item list gives zero tabs.
 */
package com.galvelor.ninered.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvelor.ninered.R;
import com.galvelor.ninered.model.CategoryItem;

import java.util.List;

/**
 * 分类标签：选中的标签(selected为1)以红色显示
 */
public class CategoryTabAdapter extends BaseAdapter {
	private Context context = null;
	private List<CategoryItem> items = null;

	public CategoryTabAdapter(Context context, List<CategoryItem> items) {
		this.context = context;
		this.items = items;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.category_tab_item, null);
		}
		// The cast requires the root view of category_tab_item to be a TextView; otherwise getView
		// throws ClassCastException.
		TextView tab = (TextView) convertView;
		boolean selected = items.get(position).getSelected() == 1;
		tab.setText(items.get(position).getKeyword());
		// Both colours are set on every bind because a recycled tab may still carry the colour of
		// a previously selected item. A selected value of 0 or 2 both show black.
		tab.setTextColor(selected ? Color.parseColor("#e4393c") : Color.BLACK);
		return tab;
	}
}
