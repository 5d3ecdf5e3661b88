/*
 * A single listener shared by the left panel's entries. It switches on the clicked view's id and
 * starts the shopping, value or store activity from the given Activity. Clicks from any other view
 * id do nothing.
 */
package com.galvelor.ninered.myfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.R;
import com.galvelor.ninered.ShoppingActivity;
import com.galvelor.ninered.StoreActivity;
import com.galvelor.ninered.ValueActivity;

class TabbarLeftClickListener implements View.OnClickListener {

	final Activity activity;

	TabbarLeftClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_shopping:
			activity.startActivity(new Intent(activity, ShoppingActivity.class));
			break;
		case R.id.left_value:
			activity.startActivity(new Intent(activity, ValueActivity.class));
			break;
		case R.id.left_store:
			activity.startActivity(new Intent(activity, StoreActivity.class));
			break;
		}
	}
}
