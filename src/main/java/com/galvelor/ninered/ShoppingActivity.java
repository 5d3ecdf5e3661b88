/*
 * Shows five category grids in a ViewPager with matching tabs. The category groups load in a
 * background ShoppingDataLoader whose results reach the activity through ShoppingHandler. The five
 * named grid fields alias the pages array, so the pager and the per-category listeners act on the
 * same views. openCategory hands a copy of one group to ShoppingProductActivity.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.a.f;
import com.galvelor.ninered.adapter.ViewPagerAdapter;
import com.galvelor.ninered.model.CategoryItem;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 逛街界面：服装、鞋子、包包、配饰、内衣五个分类
 */
public class ShoppingActivity extends BasicActivity {
	TextView titleText = null; // 标题
	View loadingView = null; // 加载中
	View errorView = null; // 加载失败
	ViewPager viewPager = null; // 五页
	GridView clothingList, shoesList, bagList, accessoryList, underwearList; // 五个分类列表
	/**
	 * Index i is page i of the pager and also tab i, which keeps selectTab and onPageSelected in
	 * step.
	 */
	private GridView[] pages = null;
	TextView[] tabs = null; // 五个标签
	List<List<CategoryItem>> categoryGroups = null; // 五组分类数据
	DataParser dataService = new DataParser();
	Handler handler = new ShoppingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping);
		titleText = (TextView) findViewById(R.id.title);
		loadingView = findViewById(R.id.loading);
		errorView = findViewById(R.id.error);
		viewPager = (ViewPager) findViewById(R.id.shopping_pager);
		tabs = new TextView[] { (TextView) findViewById(R.id.tab0), (TextView) findViewById(R.id.tab1),
				(TextView) findViewById(R.id.tab2), (TextView) findViewById(R.id.tab3),
				(TextView) findViewById(R.id.tab4) };
		pages = new GridView[5];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new GridView(this);
			// Three columns per grid, so seven keywords fill three rows.
			pages[i].setNumColumns(3);
		}
		clothingList = pages[0];
		shoesList = pages[1];
		bagList = pages[2];
		accessoryList = pages[3];
		underwearList = pages[4];

		viewPager.setAdapter(new ViewPagerAdapter(pages));
		// Swiping updates the highlighted tab to match the page shown.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		tabs[0].setOnClickListener(new ShoppingTabClickListener0(this));
		tabs[1].setOnClickListener(new ShoppingTabClickListener1(this));
		tabs[2].setOnClickListener(new ShoppingTabClickListener2(this));
		tabs[3].setOnClickListener(new ShoppingTabClickListener3(this));
		tabs[4].setOnClickListener(new ShoppingTabClickListener4(this));
		clothingList.setOnItemClickListener(new ShoppingClothingItemClickListener(this));
		shoesList.setOnItemClickListener(new ShoppingShoesItemClickListener(this));
		bagList.setOnItemClickListener(new ShoppingBagItemClickListener(this));
		accessoryList.setOnItemClickListener(new ShoppingAccessoryItemClickListener(this));
		underwearList.setOnItemClickListener(new ShoppingUnderwearItemClickListener(this));
		findViewById(R.id.search).setOnClickListener(new ShoppingSearchClickListener(this));
		// Highlights the first tab before any data arrives, matching the pager's initial page.
		selectTab(0);

		new Thread(new ShoppingDataLoader(this)).start();
	}

	/**
	 * 标记标签index
	 */
	void selectTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			tabs[i].setTextColor(i == index ? Color.parseColor("#c21e13") : Color.BLACK);
		}
	}

	/**
	 * 把一组分类绑定到列表
	 */
	void bindCategoryData(GridView gridView, List<CategoryItem> items) {
		List<String> names = new ArrayList<String>();
		// A null group yields an empty grid instead of an exception. Only keywords are shown, in
		// the group's order.
		for (int i = 0; items != null && i < items.size(); i++) {
			names.add(items.get(i).getKeyword());
		}
		gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	/**
	 * 加载失败
	 */
	void showError() {
		// Swaps the loading view for the error view and leaves the grids as they are.
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 打开第index组的分类商品，选中position
	 */
	void openCategory(String name, int position, int index) {
		Intent intent = new Intent(this, ShoppingProductActivity.class);
		intent.putExtra("name", name);
		// Becomes the initially selected tab, read as selectedIndex in ShoppingProductActivity.
		intent.putExtra("position", position);
		// Copied into an ArrayList, which is Serializable, so it is stored as a Serializable extra
		// that getSerializableExtra reads back. categoryGroups must already hold group index.
		intent.putExtra("list", new ArrayList<CategoryItem>(categoryGroups.get(index)));
		startActivity(intent);
	}

	/**
	 * The same label goes to f.a here and to f.b in onPause, pairing the calls for each visit.
	 */
	@Override
	public void onResume() {
		super.onResume();
		f.a("逛街界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("逛街界面");
	}
}
