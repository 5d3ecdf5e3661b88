/*
 * Handles a tap on a team product cell: when a network is available it opens WebActivity on the
 * product page URL built from ApiConfig.PRODUCT_URL and the product id, passing a Collect built
 * from the product; otherwise it shows a long toast and starts nothing.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.NetworkUtils;

class TeamProductClickListener implements View.OnClickListener{

	private final int position;
	final TeamProductAdapter adapter;

	  TeamProductClickListener(TeamProductAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	  }

	  @Override
	  public void onClick(View v) {
			//判断网络是否打开
			if(NetworkUtils.isNetworkAvailable(adapter.activity)){
				Intent intent=new Intent(adapter.activity,WebActivity.class);
				intent.putExtra("flag", 2001);
				intent.putExtra("titleContent",adapter.products.get(position).getTitle());
				intent.putExtra("url", ApiConfig.PRODUCT_URL+adapter.products.get(position).getId());
				// The Collect gets prices run through the adapter's formatPrice, so a price of
				// 59.9 travels as "59.9"; the discount goes through the same formatter, and the
				// last three fields are null.
				intent.putExtra("bean", new Collect(adapter.products.get(position).getId(),
						adapter.products.get(position).getTitle(), adapter.products.get(position).getImageUrl(),
						adapter.formatPrice(adapter.products.get(position).getPrice()),
						adapter.formatPrice(adapter.products.get(position).getOriginalPrice()),
						adapter.formatPrice(adapter.products.get(position).getDiscount()),
						null,null,null));
				adapter.activity.startActivity(intent);
			}else{
				Toast.makeText(adapter.activity, "网络未打开！请检查网络情况...", Toast.LENGTH_LONG).show();
			}
		  
	  }
	}
