/*
 * Turns the loaded menu items into an ArrayAdapter of their titles for the right panel's list.
 */
package com.galvelor.ninered.myfragment;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.galvelor.ninered.model.MenuItem;

class TabbarRightHandler extends Handler {

	final TabbarRightFragment fragment;

	TabbarRightHandler(TabbarRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code, or 1002 arriving while menuItems is still null, is ignored and
		// leaves the list unchanged.
		if (msg.what == 1002 && fragment.menuItems != null) {
			List<String> words = new ArrayList<String>();
			for (MenuItem item : fragment.menuItems) {
				words.add(item.getTitle());
			}
			fragment.listView.setAdapter(new ArrayAdapter<String>(fragment.activity,
					android.R.layout.simple_list_item_1, words));
		}
	}
}
