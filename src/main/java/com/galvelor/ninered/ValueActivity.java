/*
 * Shows the value-deals screen: a horizontally scrolling strip of category tabs in a GridView
 * above a ViewPager with one NineOneFragment page per category. The selected category is tracked
 * twice, as selectedIndex and as each CategoryItem's selected flag, and selectPage keeps both in
 * step with the pager. The order of calls in onCreate matters. bindViews computes the widths and
 * layout params, loadItems marks the first item, the grid adapter needs those items, and the
 * fragments need layoutParams.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.CategoryTabAdapter;
import com.galvelor.ninered.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.CategoryItem;
import com.galvelor.ninered.myactivity.BasicFragmentActivity;
import com.galvelor.ninered.myfragment.NineOneFragment;
import com.galvelor.ninered.parser.IndexTables;

import java.util.ArrayList;
import java.util.List;

/**
 * 超值界面
 * 
 */
public class ValueActivity extends BasicFragmentActivity {
	private ImageView backButton = null; // 返回值得买界面按钮
	ViewPager viewPager = null; // 多页滑动组
	private List<Fragment> fragments = null; // 多页
	private MyFragmentViewPagerAdapter pagerAdapter = null; // 多页适配器
	private HorizontalScrollView scrollView = null; // 水平滑动面板
	private GridView gridView = null; // 分类标签
	private List<CategoryItem> items = null; // 分类标签选项
	private int selectedIndex = 0; // 选中标签索引
	CategoryTabAdapter gridAdapter = null; // 分类标签适配器
	/**
	 * The initial 70 is replaced in bindViews by a sixth of the screen width.
	 */
	private int itemWidth = 70; // 列表中每个分类标签的显示宽度
	private LinearLayout.LayoutParams layoutParams = null; // 列表中每个元素的布局参数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_value);
		PushAgent.getInstance(getApplicationContext()).onAppStart();

		// 加载视图
		bindViews();

		// 加载列表元素
		loadItems();

		// 建立列表
		setupGridAdapter();

		// 加载多页
		setupFragments();

		// 绑定事件
		bindListeners();
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		gridView.setOnItemClickListener(new ValueItemClickListener(this));
		backButton.setOnClickListener(new ValueBackClickListener(this));
	}

	/**
	 * 建立分类标签列表
	 */
	private void setupGridAdapter() {
		gridAdapter = new CategoryTabAdapter(this, items);
		gridView.setAdapter(gridAdapter);
	}

	/**
	 * 分页切换时更新选中的分类标签
	 * 
	 * @param position
	 */
	void selectPage(int position) {
		// The old flag is cleared before the index moves, so exactly one item stays marked;
		// position must be a valid index into items.
		items.get(selectedIndex).setSelected(0);
		selectedIndex = position;
		items.get(selectedIndex).setSelected(1);
		// Scrolls the strip so the chosen tab's left edge sits at the left: on a 720-pixel screen,
		// page 3 scrolls to 3 * 120 = 360.
		scrollView.smoothScrollTo(itemWidth * position, 0);
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载列表元素
	 */
	private void loadItems() {
		items = new IndexTables().getValueCategories();
		// Marks index 0, matching setCurrentItem(0) in setupPager; this throws if the category
		// list is empty.
		items.get(selectedIndex).setSelected(1);
	}

	/**
	 * 加载视图
	 */
	private void bindViews() {
		// 获取返回按钮
		backButton = (ImageView) findViewById(R.id.back);

		// 获取多页
		viewPager = (ViewPager) findViewById(R.id.vPager2);

		// 获取滑动面板
		scrollView = (HorizontalScrollView) findViewById(R.id.hsv2);

		// 获取分类标签列表
		gridView = (GridView) findViewById(R.id.gv2);

		// 对分类标签列表动态配置
		itemWidth = AppConfig.getScreenWidth() / 6;
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// There are eleven tab slots, one per page built in setupFragments. A 720-pixel screen
		// gives 120-pixel tabs and a 1320-pixel grid, which is wider than the screen so the
		// HorizontalScrollView can scroll it.
		params.width = itemWidth * 11;
		gridView.setLayoutParams(params);

		// 分类标签每个元素参数
		layoutParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth() / 2,
				AppConfig.getScreenWidth() / 2);
	}

	/**
	 * 加载页
	 */
	private void setupFragments() {
		// Each page gets its index, 0 to 10, as the first argument, so page order matches the
		// category order selectPage relies on; all pages share one layoutParams object.
		fragments = new ArrayList<Fragment>();

		// 各分类对应分页
		fragments.add(new NineOneFragment(0, 2, layoutParams));
		fragments.add(new NineOneFragment(1, 2, layoutParams));
		fragments.add(new NineOneFragment(2, 2, layoutParams));
		fragments.add(new NineOneFragment(3, 2, layoutParams));
		fragments.add(new NineOneFragment(4, 2, layoutParams));
		fragments.add(new NineOneFragment(5, 2, layoutParams));
		fragments.add(new NineOneFragment(6, 2, layoutParams));
		fragments.add(new NineOneFragment(7, 2, layoutParams));
		fragments.add(new NineOneFragment(8, 2, layoutParams));
		fragments.add(new NineOneFragment(9, 2, layoutParams));
		fragments.add(new NineOneFragment(10, 2, layoutParams));
		setupPager();
	}

	/**
	 * 页初始化。
	 */
	private void setupPager() {
		pagerAdapter = new MyFragmentViewPagerAdapter(
				getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener2());
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("超值界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("超值界面");
	}

	/**
	 * Only page selection is acted on and the scroll callbacks are empty, so swiping the pager
	 * updates the tab strip through selectPage.
	 */
	public class MyOnPageChangeListener2 implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			selectPage(position);
		}
	}
}
