/*
 * Runs the app's main screen: a five-tab TabHost where each tab runs its own activity, a bottom
 * RadioGroup that switches tabs, a startup ad overlay, and left and right sliding panels. onCreate
 * shows the ad and starts a background loader first. It then measures the screen and builds the
 * tabs and the sliding menu. The screen width, radio group, tab host and sliding menu are
 * published as AppConfig statics, which the tab activities read back.
 */
package com.galvelor.ninered;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Banner;
import com.galvelor.ninered.myactivity.SlidingFragmentActivity;
import com.galvelor.ninered.myfragment.TabbarLeftFragment;
import com.galvelor.ninered.myfragment.TabbarRightFragment;
import com.galvelor.ninered.myview.SlidingMenu;

public class TabbarActivity extends SlidingFragmentActivity {

	private SlidingMenu slidingMenu = null; // 滑动布局
	private TabbarLeftFragment leftFragment = null;
	private TabbarRightFragment rightFragment = null;
	ImageView adImage = null; // 起始广告显示区域
	private ImageView closeImage = null; // 关闭按钮
	RadioGroup radioGroup = null; // 底部标签组
	TabHost tabHost = null; // 标签主体区域，用于显示每个标签内容
	RelativeLayout bottomLayout = null; // 底部标签
	RelativeLayout adLayout = null; // 起始图区域
	int tabIndex; // 底部标签按钮选中索引
	private LocalActivityManager localActivityManager = null; // 管理各标签内的Activity
	Banner adModel = null; // 起始广告信息
	/**
	 * The handler and the tab listener are built in field initializers with this, so both exist
	 * before onCreate runs and keep a reference to the activity.
	 */
	Handler handler = new TabbarMessageHandler(this); // 消息处理器
	int tabWidth; // 底部标签按钮的宽度
	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new TabbarTabChangeListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tabbar);

		// 显示起始图片后，加载相关图片资源及相关配置
		initViews();

		// 获得面板解析及显示的宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// setupSlidingMenu divides this stored width, so this store must stay ahead of it.
		AppConfig.setScreenWidth(screenWidth);

		// Five equal bottom buttons: a 720-pixel screen gives 144 pixels each, and integer
		// division drops any remainder.
		tabWidth = screenWidth / 5;

		// 初始化底部标签组
		bottomLayout = (RelativeLayout) findViewById(R.id.layout_bottom);

		// TabHost初始化
		tabHost = (TabHost) findViewById(R.id.th);
		localActivityManager = new LocalActivityManager(this, true);
		// The manager must receive the create dispatch and be passed to setup before any addTab
		// with Intent content, because the TabHost launches each tab's activity through it.
		localActivityManager.dispatchCreate(savedInstanceState);
		tabHost.setup(localActivityManager);

		// 九块界面
		tabHost.addTab(tabHost.newTabSpec("nine").setIndicator("nine")
				.setContent(new Intent(this, NineNewActivity.class)));
		// 值得买
		tabHost.addTab(tabHost.newTabSpec("discount").setIndicator("discount")
				.setContent(new Intent(this, ZhideimaiActivity.class)));
		// 团购
		tabHost.addTab(tabHost.newTabSpec("shopping").setIndicator("shopping")
				.setContent(new Intent(this, TeamActivity.class)));
		// 商家
		tabHost.addTab(tabHost.newTabSpec("store").setIndicator("store")
				.setContent(new Intent(this, CategoryActivity.class)));
		// 我
		tabHost.addTab(tabHost.newTabSpec("me").setIndicator("me")
				.setContent(new Intent(this, MeActivity.class)));

		// 底部标签按钮绑定事件
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);

		// 保留底部标签组和主体区域引用
		AppConfig.setRadioGroup(radioGroup);
		// Tab activities use these statics to jump back to a tab, so the tags given to addTab,
		// such as "nine", must match what they pass to setCurrentTabByTag.
		AppConfig.setTabHost(tabHost);

		// 滑动面板
		setupSlidingMenu();
	}

	/**
	 * 设置滑动面板
	 */
	private void setupSlidingMenu() {
		leftFragment = new TabbarLeftFragment();
		rightFragment = new TabbarRightFragment();

		// 配置滑动布局
		slidingMenu = getSlidingMenu();
		AppConfig.setSlidingMenu(slidingMenu);
		slidingMenu.setShadowWidth(10);
		slidingMenu.setTouchModeAbove(0);
		slidingMenu.setMode(0);
		// 左边滑动面板的宽度
		slidingMenu.setBehindWidth((AppConfig.getScreenWidth()) * 2 / 5);
		slidingMenu.setShadowDrawable(R.drawable.tabbar_left_shadow);
		setBehindContentView(R.layout.layout_tabbar_left);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.tabbar_left, leftFragment).commit();

		// 右边滑动面板布局
		slidingMenu.setSecondaryMenu(R.layout.layout_tabbar_right);
		// 右边滑动面板的宽度
		slidingMenu.setRightBehindWidth((AppConfig.getScreenWidth()) * 2 / 5);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.tabbar_right_shadow);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.tabbar_right, rightFragment).commit();
	}

	private void initViews() {
		findAdViews();
		bindAdListeners();
		showAd(4000);
		startWorker();
	}

	private void startWorker() {
		new Thread(new TabbarConfigLoader(this)).start();
	}

	private void bindAdListeners() {
		adImage.setOnClickListener(new TabbarStartupAdClickListener(this));
		closeImage.setOnClickListener(new TabbarAdCloseListener(this));
	}

	private void findAdViews() {
		adImage = (ImageView) findViewById(R.id.adblink_iv);
		closeImage = (ImageView) findViewById(R.id.closed_iv);
		adLayout = (RelativeLayout) findViewById(R.id.adb_rl);
	}

	private void showAd(int timeout) {
		adLayout.setVisibility(View.VISIBLE);
		// The timeout is passed, together with this activity, to a runnable on a new thread;
		// showAd itself returns as soon as the overlay is visible.
		new Thread(new TabbarDelayRunnable(this, timeout)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The embedded tab activities get pause and resume only through these dispatch calls;
		// isFinishing tells the manager whether this pause is final.
		localActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onResume() {
		super.onResume();
		localActivityManager.dispatchResume();
	}
}
