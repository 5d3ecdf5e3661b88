/*
 * Starts TeamProductsActivity for the brand at a fixed position in the TeamAdapter, sending the
 * brand's name as title and its code as code. The brand is read from the adapter's list when the
 * click happens, not when the listener was created.
 */
package com.galvelor.ninered.adapter;

import android.content.Intent;
import android.view.View;

import com.galvelor.ninered.TeamProductsActivity;

class TeamClickListener implements View.OnClickListener {

	private final int position;
	final TeamAdapter adapter;

	TeamClickListener(TeamAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, TeamProductsActivity.class);
		intent.putExtra("title", adapter.brands.get(position).getName());
		intent.putExtra("code", adapter.brands.get(position).getCode());
		adapter.activity.startActivity(intent);
	}
}
