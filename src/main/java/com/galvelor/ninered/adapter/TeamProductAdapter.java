/*
 * Binds Product entries to list cells showing title, formatted prices, discount, sales and an
 * image, with each cell's container tap handled by TeamProductClickListener for that position. The
 * LayoutParams passed in are applied to the image wrapper of each newly inflated cell. The bottom
 * layout is shown only on the last row. formatPrice is public so the listener formats prices the
 * same way when it builds a Collect.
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
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.parser.AdShower;

import java.text.DecimalFormat;
import java.util.List;

public class TeamProductAdapter extends BaseAdapter {

	//数据组
	List<Product> products=null;
	Activity activity=null;
	private String smallImageSuffix="_300x300.jpg";
	/**
	 * Appended to the product image URL to form the requested image address, so a base URL u
	 * becomes u + "_400x400.jpg".
	 */
	private String largeImageSuffix="_400x400.jpg";
	private int imageSize=220;
	public AdShower imageLoader;
	private LinearLayout.LayoutParams layoutParams=null;
	
	/**
	 * One holder field is shared across getView calls; each call reassigns it before use, so it
	 * only refers to the row currently being bound.
	 */
	ViewHolder holder=null;
	public TeamProductAdapter(Activity activity,List<Product> products,LinearLayout.LayoutParams layoutParams){
		this.activity=activity;
		this.products=products;
		imageLoader=new AdShower(activity.getApplicationContext());
		this.layoutParams=layoutParams;
	}
	
	@Override
	public int getCount() {
		if(products==null||products.size()==0){
			return 0;
		}else{
			return products.size();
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
			convertView =inflater.inflate(R.layout.teamproduct_content_item,null);
			holder=new ViewHolder();
			holder.container=(LinearLayout) convertView.findViewById(R.id.ll);
			holder.bottomLayout=(LinearLayout) convertView.findViewById(R.id.ll2_bottom);
			holder.imageLayout=(LinearLayout) convertView.findViewById(R.id.img_ll);
			holder.image=(ImageView) convertView.findViewById(R.id.iv);
			holder.titleText=(TextView) convertView.findViewById(R.id.tv1);
			holder.priceText=(TextView) convertView.findViewById(R.id.tv2);
			holder.originalPriceText=(TextView) convertView.findViewById(R.id.tv3);
			holder.discountText=(TextView) convertView.findViewById(R.id.tv4);
			holder.salesText=(TextView) convertView.findViewById(R.id.tv5);
			// Applied only when the view is inflated; recycled views keep the params they got
			// then, so changing layoutParams later does not resize existing rows.
			holder.imageLayout.setLayoutParams(layoutParams);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.titleText.setText(products.get(position).getTitle());
		holder.priceText.setText("￥"+formatPrice(products.get(position).getPrice()));
		holder.originalPriceText.setText("原价:"+formatPrice(products.get(position).getOriginalPrice()));
		holder.discountText.setText(products.get(position).getDiscount()+"折");
		holder.salesText.setText(products.get(position).getSales()+"");
		imageLoader.loadImageWithPlaceholder(products.get(position).getImageUrl()+largeImageSuffix, activity, holder.image,imageSize 
				, R.drawable.stub,"0");
		
		holder.container.setOnClickListener(new TeamProductClickListener(this,position));
		// 只在最后一项显示底部布局
		if(position==products.size()-1){
			// Visibility is set in both branches because a recycled view that was once the last
			// row would otherwise keep its bottom layout visible.
			holder.bottomLayout.setVisibility(View.VISIBLE);
		}else{
			holder.bottomLayout.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	static class ViewHolder{
		private LinearLayout bottomLayout;
		private LinearLayout container=null;
		private LinearLayout imageLayout;
		private ImageView image=null;
		private TextView titleText=null;
		private TextView priceText=null;
		private TextView originalPriceText=null;
		private TextView discountText=null;
		private TextView salesText=null;
	}
	
	/**
	 * Formats with one decimal place and no required integer digit, so 12.34 gives "12.3" and 0.5
	 * gives ".5"; rounding follows DecimalFormat's default HALF_EVEN mode, and a null price makes
	 * format throw an IllegalArgumentException.
	 */
	public String formatPrice(Double price){
		return new DecimalFormat("#.0").format(price);
	}

}
