/*
 * Routes a tap on a Zhidemai row by the entry's more value: "0" opens WebActivity on the product
 * page built from ApiConfig.PRODUCT_URL and the entry id, passing a Collect and a share image URL,
 * while any other value opens ZhidemaiProductActivity with the entry's more and type values.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.ZhidemaiProductActivity;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.util.ApiConfig;

class ZhidemaiClickListener implements View.OnClickListener{

	private final int position;
	final ZhidemaiAdapter adapter;

	  ZhidemaiClickListener(ZhidemaiAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	  }
		@Override
		public void onClick(View v) {
			//0表示是商品
			if("0".equals(adapter.items.get(position).getMore())){
				Intent intent=new Intent(adapter.activity,WebActivity.class);
				intent.putExtra("flag", 2001);
				intent.putExtra("titleContent",adapter.items.get(position).getTitle());
				intent.putExtra("url", ApiConfig.PRODUCT_URL+adapter.items.get(position).getId());
				// Prices are passed through as stored, without formatPrice, and the remaining four
				// fields are filled with "-1".
				intent.putExtra("bean", new Collect(adapter.items.get(position).getId(),
						adapter.items.get(position).getTitle(), adapter.items.get(position).getImageUrl(),
						adapter.items.get(position).getPrice(), adapter.items.get(position).getOriginalPrice(),
						"-1","-1","-1","-1"));
				// The share image uses shareImageUrl rather than imageUrl, with the adapter's
				// suffix appended, e.g. s becomes s + "_300x300.jpg".
				intent.putExtra("shareImg", adapter.items.get(position).getShareImageUrl()+adapter.imageSuffix);
				intent.putExtra("actStats", "值得买商品");
				adapter.activity.startActivity(intent);
			}else{
				Intent intent=new Intent(adapter.activity,ZhidemaiProductActivity.class);
				intent.putExtra("more", adapter.items.get(position).getMore());
				intent.putExtra("type", adapter.items.get(position).getType());
				adapter.activity.startActivity(intent);
			}
		}

	}
