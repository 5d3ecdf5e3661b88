/*
 * Hosts four entries that share one MeEntryClickListener, which tells them apart by view id. The
 * parser and handler are package-visible so MeAppListLoader can load the recommendation list with
 * one and post the result through the other.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;

/**
 * 标签“me”：收藏、小贴士、精品推荐、设置
 */
public class MeActivity extends BasicActivity {
	DataParser parser = new DataParser();
	Handler handler = new MeHandler(this); // 推荐列表加载完后打开推荐界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me);

		View.OnClickListener listener = new MeEntryClickListener(this);
		findViewById(R.id.me_collect).setOnClickListener(listener);
		findViewById(R.id.me_tip).setOnClickListener(listener);
		findViewById(R.id.me_tuijian).setOnClickListener(listener);
		findViewById(R.id.me_set).setOnClickListener(listener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never leaves this screen. It closes an open sliding menu or else switches to the
		// nine tab and checks its radio button, and the key is reported as handled either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppConfig.getSlidingMenu().isMenuShowing()) { // 如果侧滑面板显示，关闭
				AppConfig.getSlidingMenu().showContent();
			} else {
				AppConfig.getRadioGroup().check(R.id.radio_nine);
				AppConfig.getTabHost().setCurrentTabByTag("nine");
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
