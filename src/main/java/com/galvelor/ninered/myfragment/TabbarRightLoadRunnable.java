package com.galvelor.ninered.myfragment;

import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.util.ApiConfig;

class TabbarRightLoadRunnable implements Runnable {

	final TabbarRightFragment fragment;

	TabbarRightLoadRunnable(TabbarRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			fragment.menuItems = new DataParser().loadMenu(ApiConfig.MENU_URL, fragment.activity);
			fragment.handler.sendMessage(fragment.handler.obtainMessage(1002));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
