/*
 * Robolectric tests for the category tab (CategoryActivity), a category page (CategoryCatActivity)
 * and a paged product list (Category_Cat_productActivity), each run against response bodies
 * registered with Backend by URL. A test registers its bodies, builds the activity, and waits with
 * Backend.waitFor until the screen's adapter exists. It then drains the main looper with
 * ZhidemaiTest.idle and asserts on views, toasts and the intents the screen started. products
 * builds the shared product JSON, and findInHeader locates tiles in the list header.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.parser.IndexTables;
import com.galvelor.ninered.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The category tab (分类), its category pages and the paged product lists. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

	/**
	 * Clearing Backend keeps one test's bodies from answering another test's URLs. The width is
	 * reset because AppConfig holds it statically and categoryPageShowsGridAndProducts raises it
	 * to 720.
	 */
	@Before
	public void setUp() {
		Backend.clear();
		AppConfig.setScreenWidth(320);
	}

	/** n products from id "from" on, under loadItemsWithRate's "list". */
	static String products(int from, int n) {
		// The JSON is written with single quotes and they are swapped for double quotes at the
		// end. Ids run from "from" to from+n-1: products(4, 3) gives items 4, 5 and 6, titled 货4
		// to 货6, all with the same prices.
		StringBuilder sb = new StringBuilder("{'list':[");
		for (int i = from; i < from + n; i++) {
			// A comma goes before every item except the first, so n = 0 yields an empty list.
			sb.append(i == from ? "" : ",").append("{'item_id':'" + i + "','title':'货" + i
					+ "','pic_path':'p','sold':'1','price':20,'price_with_rate':9.9,'discount':5}");
		}
		return sb.append("]}").toString().replace('\'', '"');
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees the next start. The
	 * call throws if nothing was started.
	 */
	static String nextStarted(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void tabListsProductsTwoPerRow() {
		// The tab requests cat=7. Its 13 products are paired two per row, so the adapter has 7
		// rows: six full rows and a last row holding only 货12.
		Backend.put(ApiConfig.CATEGORY_PRODUCTS_URL + "&cat=7", products(0, 13));
		final CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		Backend.waitFor(() -> a.adapter != null);
		ZhidemaiTest.idle();
		assertEquals(7, a.adapter.getCount());
		assertEquals(View.GONE, a.progressLayout.getVisibility());

		// The test goes to the end of the list and back twice, yet expects the no-more-data toast
		// only once.
		ShadowToast.reset();
		for (int i = 0; i < 2; i++) {
			a.listView.setSelection(7);
			ZhidemaiTest.idle();
			a.listView.setSelection(0);
			ZhidemaiTest.idle();
		}
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("没有更多数据了……", ShadowToast.getTextOfLatestToast());

		a.listView.setSelection(7);
		ZhidemaiTest.idle();
		View last = a.listView.getChildAt(a.listView.getChildCount() - 1);
		assertEquals("货12", ZhidemaiTest.text(last, R.id.tv0));
		// The last row has no second product, so its second cell is invisible.
		assertEquals(View.INVISIBLE, last.findViewById(R.id.ll1).getVisibility());
		// Tapping a product cell opens the web screen with flag 2001 and PRODUCT_URL followed by
		// the item id.
		last.findViewById(R.id.ll0).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(2001, web.getIntExtra("flag", 0));
		assertEquals(ApiConfig.PRODUCT_URL + "12", web.getStringExtra("url"));
		a.findViewById(R.id.top).performClick();
		ZhidemaiTest.idle();
		assertEquals(0, a.listView.getFirstVisiblePosition());
		// After scrolling to the top, child 1 is the row holding products 0 and 1, so its second
		// cell opens product 1.
		a.listView.getChildAt(1).findViewById(R.id.ll1).performClick();
		assertEquals(ApiConfig.PRODUCT_URL + "1", shadowOf(a).getNextStartedActivity().getStringExtra("url"));

		a.findViewById(R.id.search).performClick();
		assertEquals(SearchActivity.class.getName(), nextStarted(a));
	}

	@Test
	public void backClosesMenuElseReturnsToNine() {
		// TabbarActivity is built first so AppConfig has the radio group, tab host and sliding
		// menu that CategoryActivity's back handling uses.
		Robolectric.buildActivity(TabbarActivity.class).setup();
		AppConfig.getRadioGroup().check(R.id.radio_store);
		CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		AppConfig.getSlidingMenu().toggleMenu();
		// The first back press only closes the open menu and leaves the store tab selected. The
		// second press switches to the nine tab and checks its radio button. Neither press
		// finishes the activity.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(AppConfig.getSlidingMenu().isMenuShowing());
		assertEquals("store", AppConfig.getTabHost().getCurrentTabTag());
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("nine", AppConfig.getTabHost().getCurrentTabTag());
		assertEquals(R.id.radio_nine, AppConfig.getRadioGroup().getCheckedRadioButtonId());
		assertFalse(a.isFinishing());
	}

	@Test
	public void headerTilesOpenTheirScreens() {
		Backend.put(ApiConfig.CATEGORY_PRODUCTS_URL + "&cat=7", products(0, 2));
		final CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		Backend.waitFor(() -> a.adapter != null);
		ZhidemaiTest.idle();
		// A tile's array index is the nflag it sends: tv2 sends 0, and tv5 sends 3.
		int[] tiles = { R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8 };
		for (int n = 0; n < 7; n++) {
			findInHeader(a, tiles[n]).performClick();
			Intent cat = shadowOf(a).getNextStartedActivity();
			assertEquals(CategoryCatActivity.class.getName(), cat.getComponent().getClassName());
			assertEquals(n, cat.getIntExtra("nflag", -1));
		}
		// tv1 does not open a category page. It opens Day_shopActivity with oneDay set to 1.
		findInHeader(a, R.id.tv1).performClick();
		Intent day = shadowOf(a).getNextStartedActivity();
		assertEquals(Day_shopActivity.class.getName(), day.getComponent().getClassName());
		assertEquals(1, day.getIntExtra("oneDay", -1));
	}

	@Test
	public void placeholderTilesSayThereIsNoData() {
		// Nothing is served here, so the progress layout stays visible.
		CategoryActivity none = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ZhidemaiTest.idle();
		assertEquals(View.VISIBLE, none.progressLayout.getVisibility());
		for (int id : new int[] { R.id.ll1, R.id.ll2 }) {
			// The toast shadow is reset for each tile, so the latest toast belongs to that tile's
			// click.
			ShadowToast.reset();
			none.findViewById(id).performClick();
			assertEquals("网络无数据，请查看数据链接...", ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Every visible child is searched, so the test does not depend on the header's position in the
	 * list. An AssertionError naming the id is thrown when no child holds it.
	 */
	static View findInHeader(CategoryActivity a, int id) {
		for (int i = 0; i < a.listView.getChildCount(); i++) {
			View v = a.listView.getChildAt(i).findViewById(id);
			if (v != null) {
				return v;
			}
		}
		throw new AssertionError("not in the header: " + id);
	}

	@Test
	@Config(qualifiers = "w360dp-xhdpi")
	public void categoryPageShowsGridAndProducts() {
		// The w360dp-xhdpi qualifier is 360 dp at a density of 2, which is 720 px, so AppConfig is
		// set to match.
		AppConfig.setScreenWidth(720);
		// nflag 3 selects table name 3 as the key of the category list and cat=3 for the products.
		// Two products make one row.
		String table = new IndexTables().getTables()[3];
		Backend.put(ApiConfig.CATEGORY_LIST_URL, ("{'" + table + "':[{'name':'裙子','cid':'16'},{'name':'鞋','cid':'17'}]}").replace('\'', '"'));
		Backend.put(ApiConfig.CATEGORY_PRODUCTS_URL + "&cat=3", products(0, 2));
		final CategoryCatActivity a = Robolectric.buildActivity(CategoryCatActivity.class,
				new Intent().putExtra("nflag", 3)).setup().get();
		Backend.waitFor(() -> a.categoryAdapter != null && a.adapter != null);
		ZhidemaiTest.idle();
		assertEquals(1, a.adapter.getCount());
		GridView grid = a.gridView;
		assertEquals(2, grid.getChildCount());
		assertEquals("鞋", ZhidemaiTest.text(grid.getChildAt(1), R.id.tv));
		// The second grid item must end within the grid's height, so the grid is tall enough to
		// show every sub-category.
		assertTrue(grid.getChildAt(1).getBottom() <= grid.getHeight());
		ImageView icon = (ImageView) grid.getChildAt(1).findViewById(R.id.iv);
		// The second sub-category's icon is entry 1 of IndexTables' discount index.
		assertEquals(new IndexTables().getDiscountIndex()[1], shadowOf(icon.getDrawable()).getCreatedFromResId());

		// The item click passes the sub-category's name and cid to the product list screen.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(Category_Cat_productActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("鞋", list.getStringExtra("Name"));
		assertEquals("17", list.getStringExtra("Cid"));

		a.findViewById(R.id.search).performClick();
		assertEquals(SearchActivity.class.getName(), nextStarted(a));
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void categoryPageWithoutSubCategoriesListsOnlyProducts() {
		// No category list is served for nflag 5, so the page shows no grid header and hides its
		// loading layout.
		Backend.put(ApiConfig.CATEGORY_PRODUCTS_URL + "&cat=5", products(0, 1));
		final CategoryCatActivity a = Robolectric.buildActivity(CategoryCatActivity.class,
				new Intent().putExtra("nflag", 5)).setup().get();
		Backend.waitFor(() -> a.adapter != null);
		assertEquals(0, a.listView.getHeaderViewsCount());
		assertEquals(View.GONE, a.loadingLayout.getVisibility());
	}

	@Test
	public void productListPagesUntilAnEmptyPage() {
		// Requests differ only in start, the count of items already received. The sort and price
		// filters stay fixed.
		String base = ApiConfig.PRODUCT_LIST_URL + "&cid=16&start=";
		Backend.put(base + "0&sort=s&price=5,50", products(0, 4));
		Backend.put(base + "4&sort=s&price=5,50", products(4, 3));
		Backend.put(base + "7&sort=s&price=5,50", "{\"list\":[]}");
		Intent intent = new Intent().putExtra("Name", "裙子").putExtra("Cid", "16");
		final Category_Cat_productActivity a = Robolectric.buildActivity(Category_Cat_productActivity.class, intent)
				.setup().get();
		Backend.waitFor(() -> a.adapter != null);
		// The first page brings 4 items, so the next request starts at 4.
		assertEquals(4, a.pageStart);
		// Scrolling to the footer loads the next start, then the empty one.
		a.listView.setSelection(2);
		// After the second page there are 7 items, which pair into 4 rows: (0,1), (2,3), (4,5) and
		// (6).
		Backend.waitFor(() -> a.adapter.getCount() == 4);
		a.listView.setSelection(4);
		// The page at start 7 is empty, so paging stops. pageStart stays at 7 and no load is in
		// progress.
		Backend.waitFor(() -> !a.hasMore);
		ZhidemaiTest.idle();
		assertEquals("裙子", ZhidemaiTest.text(a.getWindow().getDecorView(), R.id.title));
		assertEquals(4, a.adapter.getCount());
		// Row 3 holds only item 6, so its first title is 货6.
		assertEquals("货6", a.products.get(3).getTitle());
		assertEquals(7, a.pageStart);
		assertEquals(0, a.loadingMore);
		assertEquals(View.GONE, a.footerView.getVisibility());
		assertEquals(View.GONE, a.progressLayout.getVisibility());

		a.listView.setSelection(4);
		ZhidemaiTest.idle();
		a.findViewById(R.id.top).performClick();
		ZhidemaiTest.idle();
		assertEquals(0, a.listView.getFirstVisiblePosition());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void failedFirstPageStopsPaging() {
		// The body cannot be parsed, so the first load fails. The test expects the progress layout
		// to be hidden and paging to be off.
		Backend.put(ApiConfig.PRODUCT_LIST_URL + "&cid=9&start=0&sort=s&price=5,50", "oops");
		Intent intent = new Intent().putExtra("Name", "x").putExtra("Cid", "9");
		final Category_Cat_productActivity a = Robolectric.buildActivity(Category_Cat_productActivity.class, intent)
				.setup().get();
		Backend.waitFor(() -> a.progressLayout.getVisibility() == View.GONE);
		assertFalse(a.hasMore);
		assertEquals(View.GONE, a.footerView.getVisibility());
	}
}
