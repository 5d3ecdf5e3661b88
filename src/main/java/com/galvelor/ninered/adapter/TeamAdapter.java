/*
 * Binds Brand rows in a list. getView inflates team_lv_item once per recycled row and caches its
 * views in a ViewHolder tag. On every bind it sets the name, discount text and banner image, and
 * attaches a new TeamClickListener for the current position. The brands and activity fields are
 * package-visible so TeamClickListener can read the brand and start the next screen.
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
import com.galvelor.ninered.model.Brand;
import com.galvelor.ninered.parser.AdShower;

import java.util.List;

/**
 * Brand rows: the banner image sized by the caller's params, the name and the discount. A row
 * opens TeamProductsActivity for its brand.
 */
public class TeamAdapter extends BaseAdapter {

	List<Brand> brands = null;
	Activity activity = null;
	/**
	 * This fixed size is passed to every banner load; it does not follow the LayoutParams given to
	 * the constructor.
	 */
	private int imageSize = 320;
	public AdShower imageLoader;
	private LinearLayout.LayoutParams layoutParams = null;

	public TeamAdapter(Activity activity, List<Brand> brands, LinearLayout.LayoutParams layoutParams) {
		this.activity = activity;
		this.brands = brands;
		// The loader is built from the application context, not from the Activity passed in.
		imageLoader = new AdShower(activity.getApplicationContext());
		this.layoutParams = layoutParams;
	}

	@Override
	public int getCount() {
		return brands == null ? 0 : brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.team_lv_item, null);
			holder = new ViewHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll);
			holder.image = (ImageView) convertView.findViewById(R.id.iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv1);
			holder.discountText = (TextView) convertView.findViewById(R.id.tv2);
			// Every row's image shares the single LayoutParams instance from the constructor,
			// applied only when the row is inflated.
			holder.image.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Brand brand = brands.get(position);
		holder.nameText.setText(brand.getName());
		// The 折 suffix is concatenated with the discount as is, so a null discount would show as
		// null折.
		holder.discountText.setText(brand.getDiscount() + "折");
		imageLoader.loadImageWithPlaceholder(brand.getBannerUrl(), activity, holder.image, imageSize,
				R.drawable.stub, "0");
		// A fresh listener on every bind keeps a recycled row pointing at the brand now shown in
		// it.
		holder.container.setOnClickListener(new TeamClickListener(this, position));
		return convertView;
	}

	static class ViewHolder {
		private LinearLayout container;
		private ImageView image;
		private TextView nameText;
		private TextView discountText;
	}
}
