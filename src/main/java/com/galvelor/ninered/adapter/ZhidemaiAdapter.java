/*
 * Binds Collect entries to rows showing title, type, update time, description, shop, comment and
 * an image, plus an action label chosen from the entry's more value. Each row's container gets a
 * ZhidemaiClickListener for its position, which reads this adapter's items and imageSuffix at tap
 * time. Views are reused through a ViewHolder stored in the tag, and the LayoutParams passed in
 * are applied to each newly inflated container.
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

public class ZhidemaiAdapter extends BaseAdapter {

	//数据组
	List<Collect> items=null;
	Activity activity=null;
	/**
	 * Package-visible because ZhidemaiClickListener appends it to the share image URL as well, so
	 * both use the same size suffix.
	 */
	String imageSuffix="_300x300.jpg";
	private int imageSize=220;
	public AdShower imageLoader;
	private LinearLayout.LayoutParams layoutParams=null;
	
	/**
	 * Shared across getView calls and reassigned on each one, so it refers only to the row being
	 * bound.
	 */
	ViewHolder holder=null;
	public ZhidemaiAdapter(Activity activity,List<Collect> items,LinearLayout.LayoutParams layoutParams){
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
			convertView =inflater.inflate(R.layout.zhideimai_lv_item,null);
			holder=new ViewHolder();
			holder.image=(ImageView) convertView.findViewById(R.id.iv0);
			holder.titleText=(TextView) convertView.findViewById(R.id.tv0);
			holder.typeText=(TextView) convertView.findViewById(R.id.tv1);
			holder.updateTimeText=(TextView) convertView.findViewById(R.id.tv2);
			holder.descriptionText=(TextView) convertView.findViewById(R.id.tv3);
			holder.shopText=(TextView) convertView.findViewById(R.id.tv4);
			holder.commentText=(TextView) convertView.findViewById(R.id.tv5);
			holder.actionText=(TextView) convertView.findViewById(R.id.tv6);
			holder.container=(LinearLayout) convertView.findViewById(R.id.ll0);
			
			// Set once per inflated view; recycled rows keep the params they were given at
			// inflation.
			holder.container.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.titleText.setText(items.get(position).getTitle());
		holder.typeText.setText(items.get(position).getType());
		holder.updateTimeText.setText(items.get(position).getUpdateTime());
		holder.descriptionText.setText(items.get(position).getDescription());
		holder.shopText.setText(items.get(position).getShop());
		holder.commentText.setText(items.get(position).getComment());
		String more=items.get(position).getMore();
		String actionName="";
		// The label follows the same rule as the listener: more equal to "0" shows "点击购买" (buy)
		// and a tap opens the product page, while any other value, null included, shows "更多推荐"
		// (more recommendations) and opens a list screen; "0".equals avoids a NullPointerException
		// when more is null.
		if("0".equals(more)){
			actionName="点击购买";
		}else{
			actionName="更多推荐";
		}
		holder.actionText.setText(actionName);
		// The image URL is the entry's imageUrl plus the suffix, so a base u is requested as u +
		// "_300x300.jpg".
		imageLoader.loadImageWithPlaceholder(items.get(position).getImageUrl()+imageSuffix, activity, holder.image,imageSize 
				, R.drawable.stub,"0");
		holder.container.setOnClickListener(new ZhidemaiClickListener(this,position));
		return convertView;
	}
	
	
	static class ViewHolder{
		private ImageView image=null;
		private TextView titleText=null;
		private TextView typeText=null;
		private TextView updateTimeText=null;
		private TextView descriptionText=null;
		private TextView shopText=null;
		private TextView commentText=null;
		private TextView actionText=null;
		private LinearLayout container=null;
	}
}
