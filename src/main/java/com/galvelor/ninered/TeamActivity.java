/*
 * Shows a group-buy list of Brand items as one of the TabbarActivity tabs, with each row sized to
 * the full screen width by width*180/320 (405 pixels high on a 720-pixel screen). onCreate binds
 * views, starts a background load and then attaches listeners. The package-private fields can be
 * reached from the same-package helper classes that receive this activity. The back key works
 * through the statics that TabbarActivity stores in AppConfig, so this activity must run inside
 * that host.
 */
package com.galvelor.ninered;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Brand;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.myview.MyListView;

import java.util.List;

public class TeamActivity extends Activity {
	private ImageView menuButton = null; // 菜单按钮
	private ImageView topView = null; // 滑动到最顶端按钮
	MyListView listView = null; // 显示团购列表的列表组件
	RelativeLayout loadingLayout = null; // 加载过程显示布局
	RelativeLayout emptyLayout = null; // 加载后无数据显示布局
	DataParser helper = new DataParser(); // json解析功能类
	com.galvelor.ninered.adapter.TeamAdapter adapter = null; // 团购列表数据适配器
	LinearLayout.LayoutParams layoutParams = null; // 每行数据参数
	List<Brand> brands = null; // 团购列表对象
	String url = null; // 请求url

	Handler handler = new TeamMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team);
		PushAgent.getInstance(getApplicationContext()).onAppStart();

		// 绑定视图
		bindViews();

		// 加载团购列表
		loadBrands();

		// 绑定事件处理
		bindListeners();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		// 绑定返回按钮和滚动按钮
		menuButton = (ImageView) findViewById(R.id.left_iv);
		topView = (ImageView) findViewById(R.id.top);

		// 绑定团购列表
		listView = (MyListView) findViewById(R.id.mylv);
		listView.setTopView(topView);

		// 绑定加载和无数据布局
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		emptyLayout = (RelativeLayout) findViewById(R.id.no_products);

		// 团购元素排版参数
		layoutParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth(),
				(AppConfig.getScreenWidth()) * 180 / 320);
	}

	/**
	 * Each call resets the view to loading with the empty notice hidden, then starts a fresh
	 * thread. The url field is assigned before the start because the runnable is given only this
	 * activity.
	 */
	final void loadBrands() {
		loadingLayout.setVisibility(View.VISIBLE); // 显示加载过程
		emptyLayout.setVisibility(View.GONE);
		url = ApiConfig.TEAM_LIST_URL; // 最新团购列表url
		new Thread(new TeamLoadRunnable(this)).start(); // 线程
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		menuButton.setOnClickListener(new TeamHelpClickListener(this));
		topView.setOnClickListener(new TeamScrollToTopListener(this));
		listView.setOnRefreshListener(new TeamRefreshListener(this));
	}

	/**
	 * 物理按钮点击事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open sliding panel. Only when no panel is showing does it
			// return to the first tab, checking the radio button and selecting the "nine" tag so
			// the two stay in step. The key is always consumed here, so Back never finishes this
			// activity.
			if (AppConfig.getSlidingMenu().isMenuShowing()) { // 如果左侧面板显示，关闭
				AppConfig.getSlidingMenu().showContent();
				handled = true;
			} else {
				AppConfig.getRadioGroup().check(R.id.radio_nine);
				AppConfig.getTabHost().setCurrentTabByTag("nine");
				handled = true;
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("团购界面");
		f.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("团购界面");
		f.a(this);
	}
}
