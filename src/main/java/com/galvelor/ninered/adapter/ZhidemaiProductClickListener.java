/*
 * Opens WebActivity on the product page built from ApiConfig.PRODUCT_URL and the entry id, passing
 * a Collect with the entry's unformatted prices and "-1" in its last four fields, a share image
 * URL and an actStats label.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.util.ApiConfig;

class ZhidemaiProductClickListener implements View.OnClickListener{

	private final int position;
	final ZhidemaiProductAdapter adapter;

	  ZhidemaiProductClickListener(ZhidemaiProductAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	  }
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(adapter.activity,WebActivity.class);
			intent.putExtra("flag", 2001);
			intent.putExtra("titleContent",adapter.items.get(position).getTitle());
			intent.putExtra("url", ApiConfig.PRODUCT_URL+adapter.items.get(position).getId());
			intent.putExtra("bean", new Collect(adapter.items.get(position).getId(),
					adapter.items.get(position).getTitle(), adapter.items.get(position).getImageUrl(),
					adapter.items.get(position).getPrice(), adapter.items.get(position).getOriginalPrice(),
					"-1","-1","-1","-1"));
			// Unlike ZhidemaiClickListener, the share image here is the entry's main imageUrl plus
			// the adapter's suffix.
			intent.putExtra("shareImg", adapter.items.get(position).getImageUrl()+adapter.imageSuffix);
			intent.putExtra("actStats", "值得买商品");
			adapter.activity.startActivity(intent);
		}

	}
