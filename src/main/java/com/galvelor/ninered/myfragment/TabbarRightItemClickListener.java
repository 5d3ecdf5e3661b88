package com.galvelor.ninered.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvelor.ninered.WebActivity;
import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

class TabbarRightItemClickListener implements AdapterView.OnItemClickListener {

	final TabbarRightFragment fragment;

	TabbarRightItemClickListener(TabbarRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String word = fragment.menuItems.get(position).getTitle();
		Intent intent = new Intent(fragment.activity, WebActivity.class);
		intent.putExtra("flag", 2002);
		intent.putExtra("url", ApiConfig.SEARCH_URL + AdChecker.encode(word));
		intent.putExtra("titleContent", "搜索：" + word);
		intent.putExtra("actStats", "侧滑菜单");
		fragment.activity.startActivity(intent);
	}
}
