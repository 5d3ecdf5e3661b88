/*
 * Robolectric tests for the shopping page, its per-group product page, the store entries and the
 * store web page. open() builds ShoppingActivity and waits until loading has ended either way, so
 * a test can check lists and views at once. groups() produces the category answer that fills five
 * grids. A grid item opens ShoppingProductActivity, whose tab grid, pager and items list must stay
 * in step as the selection moves. The store tests check each entry's name and URL and drive the
 * web page's WebViewClient callbacks directly.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.ninered.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shopping (逛街) and the store (商城). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

	@Before
	public void setUp() {
		Backend.clear();
		AppConfig.setScreenWidth(320);
	}

	/** Five groups, each a top and a bottom array; group g has n+g items named "g-i". */
	static String groups(int n) {
		// Builds one flat array of ten arrays, a top and a bottom half for each group. Top runs i
		// = 0..n-1 and bottom runs i = n..2n+g-1, so group g holds 2n+g items named "g-i" with vid
		// "g号i". For n = 2, group 2 gets 6 items.
		StringBuilder sb = new StringBuilder("[");
		for (int g = 0; g < 5; g++) {
			for (int half = 0; half < 2; half++) {
				// Only group 0's top half opens without a comma.
				sb.append(g + half == 0 ? "[" : ",[");
				for (int i = half * n; i < (half + 1) * n + (half == 1 ? g : 0); i++) {
					sb.append(i == half * n ? "" : ",").append("{'name':'" + g + "-" + i + "','vid':'" + g + "号" + i + "','img':'i'}");
				}
				sb.append("]");
			}
		}
		// Single quotes keep the Java literals readable and are turned into the double quotes JSON
		// needs.
		return sb.append("]").toString().replace('\'', '"');
	}

	static ShoppingActivity open() {
		final ShoppingActivity a = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
		// Loading ends either with the loading view gone or with the error view shown, so the wait
		// covers both success and failure.
		Backend.waitFor(() -> a.loadingView.getVisibility() == View.GONE || a.errorView.getVisibility() == View.VISIBLE);
		return a;
	}

	static void click(AdapterView<?> lv, int position) {
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	static Intent next(android.app.Activity a, Class<?> c) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void fiveGroupsBindToTheirLists() {
		Backend.put(ApiConfig.SHOPPING_CATEGORY_URL, groups(2));
		ShoppingActivity a = open();
		GridView[] lists = { a.clothingList, a.shoesList, a.bagList, a.accessoryList, a.underwearList };
		for (int g = 0; g < 5; g++) {
			// With n = 2 each grid counts 4 + g, so a group's top and bottom halves end up in one
			// list.
			assertEquals(4 + g, lists[g].getAdapter().getCount());
			assertEquals(g + "-0", lists[g].getAdapter().getItem(0));
		}
		assertEquals(Color.parseColor("#c21e13"), a.titleText.getCurrentTextColor());
		assertEquals(View.GONE, a.errorView.getVisibility());
	}

	@Test
	public void missingOrBadDataShowsTheError() {
		// With no answer the error view shows and the loading view is hidden.
		ShoppingActivity a = open();
		assertEquals(View.VISIBLE, a.errorView.getVisibility());
		assertEquals(View.GONE, a.loadingView.getVisibility());

		// Unbalanced brackets and a numeric name must also end in the error view.
		Backend.put(ApiConfig.SHOPPING_CATEGORY_URL, "[[{\"name\":1}]");
		a = open();
		assertEquals(View.VISIBLE, a.errorView.getVisibility());
		assertEquals(View.GONE, a.loadingView.getVisibility());
	}

	@Test
	public void tabsAndPagerStayInStepAndSearchOpens() {
		Backend.put(ApiConfig.SHOPPING_CATEGORY_URL, groups(1));
		ShoppingActivity a = open();
		// Tabs 3, 0 and 4, in that order, each move the pager and leave only that tab selected.
		for (int t : new int[] { 3, 0, 4 }) {
			a.tabs[t].performClick();
			assertEquals(t, a.viewPager.getCurrentItem());
			for (int i = 0; i < 5; i++) {
				assertEquals(i == t, a.tabs[i].isSelected());
			}
		}
		a.viewPager.setCurrentItem(1);
		assertTrue(a.tabs[1].isSelected());
		assertTrue(!a.tabs[4].isSelected());

		a.findViewById(R.id.search).performClick();
		next(a, SearchActivity.class);
	}

	@Test
	public void anItemOpensItsGroupAsTabsOverPages() {
		Backend.put(ApiConfig.SHOPPING_CATEGORY_URL, groups(4));
		// groups(4) gives the bag grid (group 2) 10 items, and item 3 has vid "2号3". The product
		// page's answer is keyed by type=3 and that vid encoded.
		Backend.put(ApiConfig.RP_LIST_URL + "&type=3&index=" + AdChecker.encode("2号3"), NineTest.goods(2));
		ShoppingActivity a = open();
		click(a.bagList, 3);
		Intent intent = next(a, ShoppingProductActivity.class);

		final ShoppingProductActivity p = Robolectric.buildActivity(ShoppingProductActivity.class, intent).setup().get();
		// The page shows the bag group's title and its 10 items as tabs, opened at the clicked
		// index 3 with that item's selected flag set to 1.
		assertEquals("包包", ((TextView) p.findViewById(R.id.title)).getText().toString());
		assertEquals(10, p.gridView.getAdapter().getCount());
		assertEquals("2-3", p.items.get(3).getKeyword());
		assertEquals(3, p.viewPager.getCurrentItem());
		assertEquals(1, p.items.get(3).getSelected());
		final ListView page = NineTest.list(((MyFragmentViewPagerAdapter) p.viewPager.getAdapter()).getItem(3));
		// The page at index 3 lists the 2 goods from its answer as a single row.
		Backend.waitFor(() -> page.getAdapter() != null && page.getAdapter().getCount() == 1);
		// After 500 ms the tab strip scrolls to the selected tab.
		Backend.waitFor(() -> p.scrollView.getScrollX() == 3 * 64);
		assertEquals(3, p.selectedIndex);

		// Clicking tab 2 moves the pager and moves the selected flag from item 3 to item 2. Paging
		// to 4 updates selectedIndex and item 4's flag in turn.
		click(p.gridView, 2);
		assertEquals(2, p.viewPager.getCurrentItem());
		assertEquals(1, p.items.get(2).getSelected());
		assertEquals(0, p.items.get(3).getSelected());
		p.viewPager.setCurrentItem(4);
		assertEquals(4, p.selectedIndex);
		assertEquals(1, p.items.get(4).getSelected());

		p.findViewById(R.id.back).performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void storeEntriesOpenTheirPages() {
		StoreActivity s = Robolectric.buildActivity(StoreActivity.class).setup().get();
		// ids, names and urls line up by index, one entry per store button.
		int[] ids = { R.id.clearance, R.id.cosmetics, R.id.daily_deal, R.id.lottery, R.id.recharge, R.id.mom,
				R.id.style, R.id.ten_yuan };
		String[] names = { "特价清仓", "聚美妆", "天天特价", "彩票", "手机充值", "孕妈专享", "风格搭配秀", "十元专区" };
		String[] urls = { ApiConfig.CLEARANCE_URL, ApiConfig.COSMETICS_URL, ApiConfig.DAILY_DEAL_URL,
				ApiConfig.LOTTERY_URL, ApiConfig.MOBILE_RECHARGE_URL, ApiConfig.MATERNITY_URL,
				ApiConfig.STYLE_SHOW_URL, ApiConfig.TEN_YUAN_URL };
		for (int i = 0; i < ids.length; i++) {
			s.findViewById(ids[i]).performClick();
			Intent intent = next(s, StoreWebActivity.class);
			assertEquals(names[i], intent.getStringExtra("name"));
			assertEquals(urls[i], intent.getStringExtra("url"));
		}
	}

	@Test
	public void storeWebPageShowsNameProgressAndLinks() {
		Intent intent = new Intent().putExtra("name", "彩票").putExtra("url", ApiConfig.LOTTERY_URL);
		StoreWebActivity w = Robolectric.buildActivity(StoreWebActivity.class, intent).setup().get();
		assertEquals("彩票", ((TextView) w.findViewById(R.id.title)).getText().toString());
		assertEquals(ApiConfig.LOTTERY_URL, shadowOf(w.webView).getLastLoadedUrl());

		// Calling the client's callbacks directly shows the progress bar on page start and hides
		// it on page finish.
		WebViewClient client = shadowOf(w.webView).getWebViewClient();
		client.onPageStarted(w.webView, ApiConfig.LOTTERY_URL, null);
		assertEquals(View.VISIBLE, w.progressBar.getVisibility());
		client.onPageFinished(w.webView, ApiConfig.LOTTERY_URL);
		assertEquals(View.GONE, w.progressBar.getVisibility());

		// The client returns true for this link and opens it in WebActivity with flag 2005 instead
		// of in this page.
		assertTrue(client.shouldOverrideUrlLoading(w.webView, "http://localhost/item?id=1"));
		Intent web = next(w, WebActivity.class);
		assertEquals(2005, web.getIntExtra("flag", 0));
		assertEquals("http://localhost/item?id=1", web.getStringExtra("url"));

		w.findViewById(R.id.back).performClick();
		assertTrue(w.isFinishing());
	}
}
