/*
 * Shows one of three product lists chosen by the oneDay extra and loads it on a background thread.
 * onCreate picks the title and URL and starts DayShopLoadRunnable. Its 1002 message makes
 * DayShopHandler call showGoods on the UI thread, and the goods field is the data the two share.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvelor.ninered.adapter.CollectAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.PagedGoods;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.util.ApiConfig;

/**
 * 超值购(oneDay 0)、Top(1)、男人帮(2)：商品每行两件
 */
public class Day_shopActivity extends BasicActivity {
	private static final String[] TITLES = { "超值购", "Top", "男人帮" };
	DataParser dataService = new DataParser();
	Handler handler = new DayShopHandler(this);
	String url = null;
	PagedGoods goods = null;
	private ListView listView = null;
	private View loadingView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_shop);
		int oneDay = getIntent().getIntExtra("oneDay", 0);
		((TextView) findViewById(R.id.title)).setText(TITLES[oneDay]);
		listView = (ListView) findViewById(R.id.lv);
		loadingView = findViewById(R.id.loading);
		// The same oneDay value picks the title and is appended to the URL. For example, 1 gives
		// the Top title and a URL ending in 1.
		url = ApiConfig.DAY_SHOP_URL + oneDay;
		new Thread(new DayShopLoadRunnable(this)).start();
	}

	/**
	 * 显示商品；无数据时提示
	 */
	void showGoods() {
		loadingView.setVisibility(View.GONE);
		if (goods == null) {
			Toast.makeText(this, "网络无数据，请查看数据链接...", Toast.LENGTH_LONG).show();
			return;
		}
		// Square cells half the screen wide, so two fit across a row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppConfig.getScreenWidth() / 2,
				AppConfig.getScreenWidth() / 2);
		listView.setAdapter(new CollectAdapter(this, goods.getGoods(), params));
	}
}
