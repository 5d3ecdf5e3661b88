/*
 * Puts a NineFragment into the nine_content container, replacing whatever fragment was there, and
 * intercepts back only while the sliding menu is open.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.view.KeyEvent;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.myactivity.BasicFragmentActivity;
import com.galvelor.ninered.myfragment.NineFragment;

/**
 * 标签“nine”：九块九主页，显示 NineFragment
 */
public class NineNewActivity extends BasicFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nine_new);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.nine_content, new NineFragment()).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 如果侧滑面板显示，关闭
		if (keyCode == KeyEvent.KEYCODE_BACK && AppConfig.getSlidingMenu().isMenuShowing()) {
			AppConfig.getSlidingMenu().showContent();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
