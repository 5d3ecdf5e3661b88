/*
 * Opens WebActivity for the tapped recommendation, reading the adapter's shared items list at
 * click time by the position fixed when the row was bound, so the list must still hold that index
 * when the user taps.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.WebActivity;

class RecommendClickListener implements View.OnClickListener{

	private final int position;
	final RecommendAdapter adapter;

	  RecommendClickListener(RecommendAdapter adapter, int position) {
	    this.adapter = adapter;
	    this.position = position;
	  }
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(adapter.activity,WebActivity.class);
			intent.putExtra("flag", 2003);
			intent.putExtra("url", adapter.items.get(position).getUrl());
			intent.putExtra("titleContent", adapter.items.get(position).getName());
			intent.putExtra("adb", adapter.items.get(position).getName());
			intent.putExtra("actStats", "软件推荐页");
			adapter.activity.startActivity(intent);
		}

	}
