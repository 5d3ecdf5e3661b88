/*
 * Robolectric tests for the nine home activity, its entry pages and the value pages, run against
 * canned answers from Backend. Each test first registers answers with Backend.put and only then
 * builds an activity, because loading starts during setup. The test then blocks in Backend.waitFor
 * until the asynchronous result shows in the views. Helpers build JSON goods and banner lists,
 * open the home and wait for its list adapter, drain the main looper, send a raw tap, and pop the
 * next started intent to check its target class.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.ninered.adapter.MyFragmentViewPagerAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.constant.GlobalValues;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.AppInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "nine" home, its entry pages and the value pages. */
@RunWith(RobolectricTestRunner.class)
public class NineTest {

	@Before
	public void setUp() {
		// Drops answers left by earlier tests, so any URL not put in this test has no answer;
		// several tests rely on that to reach their no-data toasts.
		Backend.clear();
		// Every test lays out against the same 320 width stored in AppConfig.
		AppConfig.setScreenWidth(320);
	}

	/** loadRpList's answer with n goods (id i, rp_type 100 + i % 4). */
	static String goods(int n) {
		// Builds a {"list":[...]} answer in which item i has num_iid and title suffix i and
		// rp_type cycling 100..103. For example, goods(2) gives ids "0" and "1" with rp_type 100
		// and 101.
		StringBuilder s = new StringBuilder("{\"list\":[");
		for (int i = 0; i < n; i++) {
			// A comma goes before every item except the first, so n = 0 yields an empty list.
			s.append(i == 0 ? "" : ",").append("{\"rp_type\":").append(100 + i % 4).append(",\"num_iid\":\"").append(i)
					.append("\",\"title\":\"t").append(i).append("\",\"pic_url\":\"p\",\"now_price\":\"9.9\",\"origin_price\":\"19\","
					+ "\"discount\":\"5\",\"start_discount\":\"1\",\"is_onsale\":\"1\",\"total_love_number\":\"3\"}");
		}
		return s.append("]}").toString();
	}

	/** loadBannerList's / loadBannersFrom's answer with n banners linking to link0, link1, ... */
	private static String banners(int n) {
		// Same layout as goods: a "data" array whose item i links to "link" + i, under a string
		// "true" flag.
		StringBuilder s = new StringBuilder("{\"flag\":\"true\",\"data\":[");
		for (int i = 0; i < n; i++) {
			s.append(i == 0 ? "" : ",").append("{\"iphoneimg\":\"i\",\"link\":\"link").append(i).append("\",\"title\":\"b\"}");
		}
		return s.append("]}").toString();
	}

	/**
	 * Appends the app_oid and app_channel values that AppInfoUtil reports for the test
	 * application. An answer put under this exact URL is what fills the banner pager in the
	 * fetched-banner test.
	 */
	private static String fetchedBannerUrl() {
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		return ApiConfig.BANNER_URL + "&app_oid=" + AppInfoUtil.getAppOid(ctx) + "&app_channel=" + AppInfoUtil.getAppChannel(ctx);
	}

	private static Activity openNine() {
		// setup runs the activity through create, start and resume. The helper returns only once
		// the list has an adapter, which these tests treat as the first goods load having
		// finished.
		final Activity a = Robolectric.buildActivity(NineNewActivity.class).setup().get();
		Backend.waitFor(() -> ((ListView) a.findViewById(R.id.lv)).getAdapter() != null);
		return a;
	}

	private static void idle() {
		// Runs tasks posted to the main looper, such as the scroll and page-change work that
		// follows setSelection and setCurrentItem.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(View v) {
		// A DOWN and an UP at (5,5), 50 ms apart, so touch handling on the view sees a short tap
		// rather than a performClick call.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	private static Intent next(Activity a, Class<?> target) {
		// getNextStartedActivity removes the intent it returns, so each call checks a new start.
		// When nothing was started it returns null, and getComponent then fails the test.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void homeListPairsGoodsOpensThemAndScrollsToTop() {
		Backend.put(ApiConfig.RP_LIST_URL, goods(20));
		Activity a = openNine();
		ListView list = (ListView) a.findViewById(R.id.lv);
		// 20 goods paired two per row make 10 rows, and the adapter reports one more row ahead of
		// them. Child 1 is therefore the first goods row.
		assertEquals(1 + 10, list.getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.relativeLayoutPB).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.no_products).getVisibility());

		// The right slot of the first goods row holds goods index 1. That item has rp_type 100 + 1
		// % 4 = 101, id "1" and URL PRODUCT_URL + "1".
		list.getChildAt(1).findViewById(R.id.ll1).performClick();
		Intent intent = next(a, WebActivity.class);
		assertEquals(2001, intent.getIntExtra("flag", 0));
		assertEquals(101, intent.getIntExtra("rp_type", 0));
		assertEquals("p", intent.getStringExtra("shareImg"));
		assertEquals("1", ((Collect) intent.getSerializableExtra("bean")).getId());
		assertEquals(ApiConfig.PRODUCT_URL + "1", intent.getStringExtra("url"));

		// Scrolling to row 8 must reveal the top button, and the test expects its click to bring
		// the list back to position 0.
		list.setSelection(8);
		idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.top).getVisibility());
		a.findViewById(R.id.top).performClick();
		idle();
		assertEquals(0, list.getFirstVisiblePosition());
	}

	@Test
	public void failedLoadShowsTheEmptyViewWhichToasts() {
		// A body that is not JSON makes the load fail. The test waits for the no_products view
		// directly because openNine waits on an adapter instead.
		Backend.put(ApiConfig.RP_LIST_URL, "not json");
		final Activity a = Robolectric.buildActivity(NineNewActivity.class).setup().get();
		Backend.waitFor(() -> a.findViewById(R.id.no_products).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.relativeLayoutPB).getVisibility());
		a.findViewById(R.id.no_products).performClick();
		assertEquals("网络无数据，请查看数据链接...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fetchedBannersFillThePagerAndATapOpensTheSelectedOne() {
		// Three banners come from the URL with app parameters, and a separate BANNER_URL answer
		// has two url entries. With both in place the test expects the pager to hold 3 pages and
		// iv to be visible.
		Backend.put(fetchedBannerUrl(), banners(3));
		Backend.put(ApiConfig.BANNER_URL, "{\"flag\":true,\"data\":[{\"url\":\"h0\"},{\"url\":\"" + ApiConfig.BASE + "h1.png\"}]}");
		Activity a = openNine();
		final ViewPager pager = (ViewPager) a.findViewById(R.id.banner);
		Backend.waitFor(() -> pager.getAdapter() != null);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv).getVisibility());

		// The page change is queued, so idle must run before the tap. The tap then opens the
		// selected banner's link, "link2", with flag 2004.
		pager.setCurrentItem(2);
		idle();
		tap(pager);
		Intent intent = next(a, WebActivity.class);
		assertEquals(2004, intent.getIntExtra("flag", 0));
		assertEquals("link2", intent.getStringExtra("url"));
	}

	@Test
	public void withoutFetchedBannersThePagerHidesOrFallsBackToTheBannerList() {
		// With no banner answers at all, the pager is expected to end up GONE.
		final Activity none = openNine();
		Backend.waitFor(() -> none.findViewById(R.id.banner).getVisibility() == View.GONE);

		// The app-parameter URL has no answer this time, so the two banners from BANNER_LIST_URL
		// fill the pager. With this one-entry BANNER_URL answer the test expects iv to stay GONE.
		Backend.put(ApiConfig.BANNER_LIST_URL, banners(2));
		Backend.put(ApiConfig.BANNER_URL, "{\"flag\":true,\"data\":[{\"url\":\"h0\"}]}");
		Activity a = openNine();
		final ViewPager pager = (ViewPager) a.findViewById(R.id.banner);
		Backend.waitFor(() -> pager.getAdapter() != null);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.iv).getVisibility());
	}

	@Test
	public void configValuesReachGlobalValuesAndANullAnswerToasts() {
		// The three switch-info values land in static GlobalValues, which Backend.clear does not
		// reset. The test waits on openTime and then checks the other two values.
		Backend.put(ApiConfig.SWITCH_INFO_URL, "{\"Switch\":\"on\",\"continue\":\"5\",\"openTime\":\"9\"}");
		openNine();
		Backend.waitFor(() -> "9".equals(GlobalValues.getOpenTime()));
		assertEquals("on", GlobalValues.getSwitchValue());
		assertEquals("5", GlobalValues.getContinueValue());

		// After clearing, the second home gets no switch-info answer and is expected to show the
		// unstable-network toast.
		Backend.clear();
		openNine();
		Backend.waitFor(() -> ShadowToast.showedToast("网络不稳定，请查看数据链接..."));
	}

	@Test
	public void entryButtonsOpenTheirPages() {
		Activity a = openNine();
		// tv1, tv2 and tv3 open Day_shopActivity with oneDay 0, 1 and 2 in that order.
		int[] oneDay = { R.id.tv1, R.id.tv2, R.id.tv3 };
		for (int i = 0; i < 3; i++) {
			a.findViewById(oneDay[i]).performClick();
			assertEquals(i, next(a, Day_shopActivity.class).getIntExtra("oneDay", -1));
		}
		a.findViewById(R.id.tv4).performClick();
		next(a, Match_WomanActivity.class);
		a.findViewById(R.id.tv5).performClick();
		next(a, HuodongLoginWebActivity.class);
		// With no banner data loaded, clicking iv only shows the no-data toast.
		a.findViewById(R.id.iv).performClick();
		assertEquals("网络无数据，请查看数据链接...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dayShopListsItsVariantTwoPerRowAndToastsWithoutData() {
		// The answer key ends with the oneDay value 1, so only that variant finds data. Three
		// items at two per row give 2 rows.
		Backend.put(ApiConfig.DAY_SHOP_URL + 1, "{\"info\":{\"page\":\"1\",\"total_page\":\"1\"},\"data\":["
				+ "{\"id\":\"a\",\"title\":\"A\",\"img\":\"i\",\"new_price\":\"1\",\"price\":\"2\",\"discount\":\"5\"},"
				+ "{\"id\":\"b\",\"title\":\"B\",\"img\":\"i\",\"new_price\":\"1\",\"price\":\"2\",\"discount\":\"5\"},"
				+ "{\"id\":\"c\",\"title\":\"C\",\"img\":\"i\",\"new_price\":\"1\",\"price\":\"2\",\"discount\":\"5\"}]}");
		final Activity a = Robolectric.buildActivity(Day_shopActivity.class,
				new Intent().putExtra("oneDay", 1)).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.lv);
		Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
		// The test expects "Top" as the title of variant 1.
		assertEquals("Top", ((TextView) a.findViewById(R.id.title)).getText().toString());
		// The second row holds only item "c", so its right slot ll1 is INVISIBLE and its left slot
		// ll0 opens "c".
		assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.ll1).getVisibility());
		list.getChildAt(1).findViewById(R.id.ll0).performClick();
		Intent intent = next(a, WebActivity.class);
		assertEquals(2001, intent.getIntExtra("flag", 0));
		assertEquals("c", ((Collect) intent.getSerializableExtra("bean")).getId());

		// Variant 2 has no answer, so the test only waits for the no-data toast.
		Robolectric.buildActivity(Day_shopActivity.class, new Intent().putExtra("oneDay", 2)).setup();
		Backend.waitFor(() -> ShadowToast.showedToast("网络无数据，请查看数据链接..."));
	}

	@Test
	public void matchWomanListsPicturesAndHuodongShowsTheCampaign() {
		Backend.put(ApiConfig.MATCH_WOMAN_URL, "[{\"item_pic\":\"p\",\"love\":\"7\",\"content_id\":\"1\",\"count_num\":\"2\"},"
				+ "{\"item_pic\":\"q\",\"love\":\"8\",\"content_id\":\"2\",\"count_num\":\"2\"}]");
		final Activity a = Robolectric.buildActivity(Match_WomanActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.lv);
		Backend.waitFor(() -> list.getChildCount() == 2);
		// Row 1 shows the second picture's love count of 8 as "♥ 8".
		assertEquals("♥ 8", ((TextView) list.getChildAt(1).findViewById(R.id.tv0)).getText().toString());

		Activity web = Robolectric.buildActivity(HuodongLoginWebActivity.class).setup().get();
		assertEquals(ApiConfig.HUODONG_URL, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void valuePagesKeepTabAndPageInStepAndLoadTheirOwnLists() {
		// Answers are keyed by type=2 and page index. Page 0 gets 4 goods and 2 banners, page 1
		// gets 1 good and no banners, and pages 2 to 10 get nothing.
		Backend.put(ApiConfig.RP_LIST_URL + "&type=2&index=0", goods(4));
		Backend.put(ApiConfig.BANNER_LIST_URL + "&type=2&index=0", banners(2));
		Backend.put(ApiConfig.RP_LIST_URL + "&type=2&index=1", goods(1));
		ValueActivity a = Robolectric.buildActivity(ValueActivity.class).setup().get();
		final GridView tabs = (GridView) a.findViewById(R.id.gv2);
		MyFragmentViewPagerAdapter pages = (MyFragmentViewPagerAdapter) a.viewPager.getAdapter();
		// The tab grid and the pager both have 11 entries, one tab per page.
		assertEquals(11, tabs.getAdapter().getCount());
		assertEquals(11, pages.getCount());

		final ListView first = list(pages.getItem(0)), second = list(pages.getItem(1));
		// Page 0 has 4 goods in 2 rows plus 1 banner header, so its adapter counts 3. Page 1 has
		// no banners and therefore no header, and its single good fills 1 row.
		Backend.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 3);
		assertEquals(1, first.getHeaderViewsCount());
		Backend.waitFor(() -> second.getHeaderViewsCount() == 0);
		assertEquals(1, second.getAdapter().getCount());

		// A tab click must move the pager, and a pager move must re-mark the tabs so that only the
		// current one is marked. Each step needs idle because the change is posted.
		tabs.performItemClick(tabs.getChildAt(3), 3, 3);
		idle();
		assertEquals(3, a.viewPager.getCurrentItem());
		assertTrue(marked(tabs, 3));
		a.viewPager.setCurrentItem(5);
		idle();
		assertTrue(marked(tabs, 5));
		assertFalse(marked(tabs, 3));
	}

	private static boolean marked(GridView tabs, int i) {
		// A tab counts as marked when its text color equals #e4393c.
		return ((TextView) tabs.getChildAt(i)).getCurrentTextColor() == android.graphics.Color.parseColor("#e4393c");
	}

	static ListView list(Fragment page) {
		// getView is null until the fragment has created its view, so this works only for pages
		// the pager has already built.
		return (ListView) page.getView().findViewById(R.id.lv);
	}
}
