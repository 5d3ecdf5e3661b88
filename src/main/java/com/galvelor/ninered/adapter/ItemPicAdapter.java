/*
 * Lists ItemPic entries as an image with a like count below it. It inflates match_woman_lv_item
 * only when no recycled view is given, and looks its views up again on every bind. getCount reads
 * the list directly, so the list passed to the constructor must not be null.
 */
package com.galvelor.ninered.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.ninered.R;
import com.galvelor.ninered.model.ItemPic;
import com.galvelor.ninered.parser.AdShower;

import java.util.List;

/**
 * 美人志图片：图片与喜欢数
 */
public class ItemPicAdapter extends BaseAdapter {
	private Activity activity = null;
	private List<ItemPic> items = null;
	private AdShower imageLoader = null;

	public ItemPicAdapter(Activity activity, List<ItemPic> items) {
		this.activity = activity;
		this.items = items;
		// Unlike the other adapters here, this loader is given the Activity itself rather than the
		// application context.
		imageLoader = new AdShower(activity);
	}

	@Override
	public int getCount() {
		return items.size();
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
			convertView = activity.getLayoutInflater().inflate(R.layout.match_woman_lv_item, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.iv0);
		// The size passed to the loader is the parent's current width, which can still be 0 before
		// the list has been laid out.
		imageLoader.loadImageWithPlaceholder(items.get(position).getImageUrl(), activity, image,
				parent.getWidth(), R.drawable.stub, "0");
		((TextView) convertView.findViewById(R.id.tv0)).setText("♥ " + items.get(position).getLove());
		return convertView;
	}
}
