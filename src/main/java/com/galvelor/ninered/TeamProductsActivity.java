/*
 * Lists the products of one group-buy store, identified by the "title" and "code" extras of the
 * starting intent. onCreate reads the extras first, because bindViews shows the title and
 * loadProducts appends the code to the request url. It then loads on a background thread and
 * attaches the back, scroll-to-top and refresh listeners. The package-private fields hold the
 * state shared with the same-package helper classes that take this activity.
 */
package com.galvelor.ninered;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.TeamProductAdapter;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.myview.MyListView;

import java.util.List;

public class TeamProductsActivity extends Activity {
	private ImageView backButton = null; // 返回按钮
	private ImageView topView = null; // 返回顶端按钮
	private TextView titleView = null; // 顶部标题
	MyListView listView = null; // 商品列表组件
	RelativeLayout loadingLayout = null; // 数据加载
	RelativeLayout emptyLayout = null; // 无商品
	DataParser helper = new DataParser(); // json解析类
	TeamProductAdapter adapter = null; // 列表数据适配器
	LinearLayout.LayoutParams layoutParams = null; // 列表排版参数
	List<Product> products = null; // 商品列表
	String url = null; // 商品列表获取url地址

	/**
	 * This default is replaced in readIntentExtras, and it becomes null if the "title" extra is
	 * absent.
	 */
	private String title = "团购店";

	private String code;

	Handler handler = new TeamProductsMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teamproduct);
		PushAgent.getInstance(getApplicationContext()).onAppStart();

		// 对意图数据的解析
		readIntentExtras();

		// 绑定Activity视图
		bindViews();

		// 加载商品数据
		loadProducts();

		// 绑定事件处理
		bindListeners();
	}

	/**
	 * 获取意图数据
	 */
	private void readIntentExtras() {
		// Precondition: the starting intent must carry an extras bundle.
		title = getIntent().getExtras().getString("title");
		code = getIntent().getExtras().getString("code");
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		// 加载返回和标题
		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);

		// 加载滚动顶部视图和列表
		topView = (ImageView) findViewById(R.id.top);
		listView = (MyListView) findViewById(R.id.mylv);
		listView.setTopView(topView);

		// 带加载和无商品提示视图
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		emptyLayout = (RelativeLayout) findViewById(R.id.no_products);

		// 计算每个商品的显示尺寸
		layoutParams = new LinearLayout.LayoutParams(
				AppConfig.getScreenWidth() * 30 / 64, (AppConfig.getScreenWidth() * 100) / 320);

		// 显示顶部标题
		titleView.setText(title);
	}

	/**
	 * 加载商品数据
	 */
	final void loadProducts() {
		// 先显示加载动画，隐藏无商品显示
		loadingLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// The url depends on code, so readIntentExtras must run first. Each call also resets to
		// the loading view before the thread starts.
		url = ApiConfig.TEAM_PRODUCTS_URL + code;
		new Thread(new TeamProductsLoadRunnable(this)).start();
	}

	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(new TeamProductsBackClickListener(this));
		topView.setOnClickListener(new TeamProductsScrollToTopListener(this));
		listView.setOnRefreshListener(new TeamProductsRefreshListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("团购点商品界面");
		f.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("团购点商品界面");
		f.a(this);
	}
}
