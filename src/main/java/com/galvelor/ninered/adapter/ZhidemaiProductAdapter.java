/*
 * Binds Collect entries to rows showing the description as title, price, original price, update
 * time and an image, with each row's container opening the product through
 * ZhidemaiProductClickListener for that position. The LayoutParams passed in size the ImageView of
 * each newly inflated row, and recycled rows reuse the ViewHolder in their tag. imageSuffix is
 * package-visible because the listener also appends it to the share image URL.
 */
package com.galvelor.ninered.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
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

public class ZhidemaiProductAdapter extends BaseAdapter {

	//数据组
	List<Collect> items=null;
	Activity activity=null;
	String imageSuffix="_300x300.jpg";
	private int imageSize=220;
	public AdShower imageLoader;
	private LinearLayout.LayoutParams layoutParams=null;
	/**
	 * Shared across getView calls and reassigned on each, so it refers only to the row being
	 * bound.
	 */
	ViewHolder holder=null;
	public ZhidemaiProductAdapter(Activity activity,List<Collect> items,LinearLayout.LayoutParams layoutParams){
		this.activity=activity;
		this.items=items;
		imageLoader=new AdShower(activity.getApplicationContext());
		this.layoutParams=layoutParams;
	}
	
	@Override
	public int getCount() {
		if(items==null||items.size()==0){
			return 0;
		}else{
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView =inflater.inflate(R.layout.zhideimai_product_lv_item,null);
			holder=new ViewHolder();
			holder.image=(ImageView) convertView.findViewById(R.id.iv0);
			holder.titleText=(TextView) convertView.findViewById(R.id.tv0);
			holder.priceText=(TextView) convertView.findViewById(R.id.tv1);
			holder.originalPriceText=(TextView) convertView.findViewById(R.id.tv2);
			holder.updateTimeText=(TextView) convertView.findViewById(R.id.tv3);
			holder.container=(LinearLayout) convertView.findViewById(R.id.ll0);
			// Here the params go on the ImageView itself rather than a wrapping layout, and only
			// at inflation, so recycled rows keep their first size.
			holder.image.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// The title view shows the description, while the click listener titles the web page with
		// getTitle.
		holder.titleText.setText(items.get(position).getDescription());
		// Prices are shown as stored with no formatting, so a stored "59.9" appears as "￥59.9";
		// only TeamProductAdapter runs prices through DecimalFormat.
		holder.priceText.setText("￥"+items.get(position).getPrice());
		holder.originalPriceText.setText("原价:"+items.get(position).getOriginalPrice());
		holder.updateTimeText.setText("更新于"+items.get(position).getUpdateTime());
		imageLoader.loadImageWithPlaceholder(items.get(position).getImageUrl()+imageSuffix, activity, holder.image,imageSize 
				, R.drawable.stub,"0");
		holder.container.setOnClickListener(new ZhidemaiProductClickListener(this,position));
		return convertView;
	}
	
	

	static class ViewHolder{
		private ImageView image=null;
		private TextView titleText=null;
		private TextView priceText=null;
		private TextView originalPriceText=null;
		private TextView updateTimeText=null;
		private LinearLayout container=null;
	}

}
