/*
 * Supplies list rows for a list of AppInfo entries: each row shows the entry's icon, name and
 * description, and its action text opens the entry through a RecommendClickListener built with the
 * row position. The adapter's activity and items fields are package-visible so that listener can
 * read them at click time. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.galvelor.ninered.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.ninered.R;
import com.galvelor.ninered.model.AppInfo;
import com.galvelor.ninered.parser.AdShower;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	//数据组
	List<AppInfo> items=null;
	Activity activity=null;
	AdShower imageLoader=null;
	
	public RecommendAdapter(Activity activity,List<AppInfo> items){
		this.activity=activity;
		this.items=items;
		// The AdShower is built from the activity itself here, while the other adapters in this
		// package pass the application context.
		imageLoader=new AdShower(activity);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so a null list shows no rows instead of throwing.
		if(items==null||items.size()==0){
			return 0;
		}else{
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the AppInfo, so getItem(3) yields the Integer 3.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh view is inflated and has its children looked up; a recycled view carries
		// its ViewHolder in its tag, set below.
		if(convertView==null){
			holder=new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView =inflater.inflate(R.layout.tuijian_lv_item_list,null);
			
			holder.image=(ImageView) convertView.findViewById(R.id.iv);
			holder.titleText=(TextView) convertView.findViewById(R.id.tv0);
			holder.subtitleText=(TextView) convertView.findViewById(R.id.tv1);
			holder.actionText=(TextView) convertView.findViewById(R.id.tv2);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		imageLoader.loadImage(items.get(position).getIconUrl(), activity, holder.image,70);
		holder.titleText.setText(items.get(position).getName());
		holder.subtitleText.setText(items.get(position).getDescription());
		// A new listener per bind captures the current position, so a recycled row never keeps the
		// position of the row it showed before.
		holder.actionText.setOnClickListener(new RecommendClickListener(this,position));
		return convertView;
	}
	
	static class ViewHolder{
		private ImageView image=null;
		private TextView titleText=null;
		private TextView subtitleText=null;
		private TextView actionText=null;
	}

}
