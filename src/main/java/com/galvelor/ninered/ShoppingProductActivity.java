/*
 * Turns the category list from the intent into a scrollable row of tabs above a ViewPager with one
 * NineOneFragment per category. selectedIndex ties the two together: it marks one item, chooses
 * the starting page, and moves through setCurrentTab when the page changes.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.a.f;
import com.galvelor.ninered.adapter.CategoryTabAdapter;
import com.galvelor.ninered.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.CategoryItem;
import com.galvelor.ninered.myactivity.BasicFragmentActivity;
import com.galvelor.ninered.myfragment.NineOneFragment;
import com.galvelor.ninered.util.AdChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 逛街分类商品界面：一组分类作为标签，每个标签一页商品
 */
public class ShoppingProductActivity extends BasicFragmentActivity {
	ViewPager viewPager = null; // 多页
	HorizontalScrollView scrollView = null; // 标签滑动面板
	GridView gridView = null; // 分类标签
	private CategoryTabAdapter gridAdapter = null; // 分类标签适配器
	List<CategoryItem> items = null; // 分类标签选项
	int selectedIndex = 0; // 选中标签索引
	/**
	 * Replaced in onCreate by a fifth of the screen width, so five tabs are visible at once.
	 */
	private int itemWidth = 70; // 每个标签的宽度
	Handler handler = new ShoppingProductHandler(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_product);
		items = (List<CategoryItem>) getIntent().getSerializableExtra("list");
		selectedIndex = getIntent().getIntExtra("position", 0);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.back).setOnClickListener(new ShoppingProductBackClickListener(this));

		scrollView = (HorizontalScrollView) findViewById(R.id.hsv);
		gridView = (GridView) findViewById(R.id.gv);
		itemWidth = AppConfig.getScreenWidth() / 5;
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// The grid is as wide as all tabs in one row. For example, 8 tabs on a 1080 px screen give
		// 216 × 8 = 1728 px, which the HorizontalScrollView scrolls through.
		params.width = itemWidth * items.size();
		gridView.setLayoutParams(params);
		gridView.setNumColumns(items.size());
		// Sets 1 on the starting tab before the adapter is built. position must be a valid index
		// into the list.
		items.get(selectedIndex).setSelected(1);
		gridAdapter = new CategoryTabAdapter(this, items);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new ShoppingProductTabClickListener(this));

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				AppConfig.getScreenWidth() / 2, AppConfig.getScreenWidth() / 2);
		List<Fragment> fragments = new ArrayList<Fragment>();
		for (int i = 0; i < items.size(); i++) {
			// Each page gets its category id encoded by AdChecker, the value 3, and the shared
			// half-screen square params.
			fragments.add(new NineOneFragment(AdChecker.encode(items.get(i).getId()), 3, layoutParams));
		}
		viewPager = (ViewPager) findViewById(R.id.vPager);
		viewPager.setAdapter(new MyFragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
		// Set before the page listener is attached, so this first jump does not go through
		// setCurrentTab.
		viewPager.setCurrentItem(selectedIndex);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setCurrentTab(position);
			}
		});

		// 标签栏排版后再滚动到选中的标签
		new Thread(new ShoppingProductDelayRunnable(this)).start();
	}

	/**
	 * 选中标签position
	 */
	void setCurrentTab(int position) {
		// Clears the old flag before setting the new one, so only one item holds 1. The scroll
		// offset is the tab's left edge: position 3 with 216 px tabs scrolls to 648.
		items.get(selectedIndex).setSelected(0);
		selectedIndex = position;
		items.get(selectedIndex).setSelected(1);
		scrollView.smoothScrollTo(itemWidth * position, 0);
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("逛街商品界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("逛街商品界面");
	}
}
