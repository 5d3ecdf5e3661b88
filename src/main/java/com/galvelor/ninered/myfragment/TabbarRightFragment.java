/*
 * Shows a list of menu items loaded in the background. TabbarRightLoadRunnable runs on its own
 * thread, and TabbarRightHandler fills listView from menuItems when it receives message 1002. Item
 * clicks go to TabbarRightItemClickListener.
 */
package com.galvelor.ninered.myfragment;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvelor.ninered.R;
import com.galvelor.ninered.model.MenuItem;

/**
 * 右边滑动面板：热门搜索词，点击打开搜索
 */
public class TabbarRightFragment extends Fragment {
	Activity activity = null;
	ListView listView = null; // 搜索词列表
	List<MenuItem> menuItems = null; // 搜索词
	Handler handler = new TabbarRightHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Captured here because the handler builds its adapter from this field, and it runs after
		// onCreateView.
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_tabbar_right, container, false);
		listView = (ListView) view.findViewById(R.id.right_lv);
		listView.setOnItemClickListener(new TabbarRightItemClickListener(this));
		new Thread(new TabbarRightLoadRunnable(this)).start();
		return view;
	}
}
