/*
 * Checks the brand list screen (TeamActivity) and a brand's product screen (TeamProductsActivity)
 * against JSON stubbed through Backend. It covers rows, layout sizes, the intents rows start,
 * pull-to-refresh, the back-to-top button, and the empty, malformed and offline cases. Every test
 * clears Backend first, registers bodies under ApiConfig URLs, builds the activity, and then waits
 * on a visible sign that loading has ended. The list helpers idle and text are borrowed from
 * ZhidemaiTest.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.myview.MyListView;
import com.galvelor.ninered.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The group-buy tab (团购) and its shop pages. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

	@Before
	public void setUp() {
		// Stubs from an earlier test would otherwise answer here. The screen width is fixed at 320
		// so that image sizes worked out from it can be checked exactly.
		Backend.clear();
		AppConfig.setScreenWidth(320);
	}

	/**
	 * The JSON is written with single quotes to avoid escaping, then all of them are turned into
	 * double quotes. Entry i gets code "c"+i, name 品牌+i and discount "3."+i, so for n=2 the second
	 * row shows 3.1折 and opens shop code c1.
	 */
	static String brands(int n) {
		StringBuilder sb = new StringBuilder("{'data':[");
		for (int i = 0; i < n; i++) {
			sb.append(i == 0 ? "" : ",").append("{'code':'c" + i + "','juLogo':'l','juSlogo':'s','juBanner':'b" + i
					+ "','juBrand_id':'" + i + "','name':'品牌" + i + "','juDiscount':'3." + i + "'}");
		}
		return sb.append("]}").toString().replace('\'', '"');
	}

	/**
	 * Here sold is a bare number built by string concatenation: "12" followed by i gives 120 and
	 * 121. Every item has price 19.96 and price_with_rate 8, which the rows show as ￥8.0 and
	 * 原价:20.0.
	 */
	static String products(int n) {
		StringBuilder sb = new StringBuilder("{'data':[");
		for (int i = 0; i < n; i++) {
			sb.append(i == 0 ? "" : ",").append("{'item_id':'" + i + "','title':'货" + i + "','pic_path':'p','sold':12"
					+ i + ",'price':19.96,'price_with_rate':8,'discount':4.5,'start_date':'s','end_date':'e','item_url':'u'}");
		}
		return sb.append("]}").toString().replace('\'', '"');
	}

	/**
	 * The code c0 means the shop reads the body stubbed under TEAM_PRODUCTS_URL + "c0". Once the
	 * loading layout is GONE, idle lays out the rows.
	 */
	static TeamProductsActivity openShop() {
		Intent intent = new Intent().putExtra("title", "品牌0").putExtra("code", "c0");
		final TeamProductsActivity a = Robolectric.buildActivity(TeamProductsActivity.class, intent).setup().get();
		Backend.waitFor(() -> a.loadingLayout.getVisibility() == View.GONE);
		ZhidemaiTest.idle();
		return a;
	}

	/** A finger pulls the list down from its top and lets go. */
	static void pull(MyListView lv) {
		// The finger goes down at y=5, at the list's top. It then moves in eight 50 px steps from
		// y=50 to y=400 and lifts at y=400, 450 ms after the down event.
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		for (int y = 50; y <= 400; y += 50) {
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	@Test
	public void brandsListAndOpenTheirShop() {
		Backend.put(ApiConfig.TEAM_LIST_URL, brands(2));
		final TeamActivity a = Robolectric.buildActivity(TeamActivity.class).setup().get();
		Backend.waitFor(() -> a.adapter != null);
		ZhidemaiTest.idle();
		View row = a.listView.getChildAt(2); // child 0 is the pull-to-refresh header
		assertEquals("品牌1", ZhidemaiTest.text(row, R.id.tv1));
		assertEquals("3.1折", ZhidemaiTest.text(row, R.id.tv2));
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) row.findViewById(R.id.iv).getLayoutParams();
		// The image takes the full 320 px set in setUp, and its height of 180 is 9/16 of that
		// width.
		assertEquals(320, p.width);
		assertEquals(180, p.height);
		// Clicking the row's ll container opens that brand's shop, with the row's name and code as
		// extras.
		row.findViewById(R.id.ll).performClick();
		Intent shop = shadowOf(a).getNextStartedActivity();
		assertEquals(TeamProductsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("品牌1", shop.getStringExtra("title"));
		assertEquals("c1", shop.getStringExtra("code"));

		// An empty data array is not a failure: loading ends and the empty layout is shown in
		// place of rows.
		Backend.put(ApiConfig.TEAM_LIST_URL, "{\"data\":[]}");
		final TeamActivity empty = Robolectric.buildActivity(TeamActivity.class).setup().get();
		Backend.waitFor(() -> empty.loadingLayout.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
	}

	@Test
	public void pullToRefreshReloadsAndTopJumpsToFirstRow() {
		Backend.put(ApiConfig.TEAM_LIST_URL, brands(8));
		final TeamActivity a = Robolectric.buildActivity(TeamActivity.class).setup().get();
		Backend.waitFor(() -> a.adapter != null);
		ZhidemaiTest.idle();
		// Scrolling to row 6 is what makes the top button appear.
		a.listView.setSelection(6);
		ZhidemaiTest.idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.top).getVisibility());
		a.findViewById(R.id.top).performClick();
		ZhidemaiTest.idle();
		// Position 0 is the refresh header, so "top" lands on the first brand at position 1.
		assertEquals(1, a.listView.getFirstVisiblePosition());

		a.listView.setSelection(0);
		ZhidemaiTest.idle();
		// The reload is stubbed with 9 brands, one more than before, so a count of 9 shows the
		// list really reloaded.
		Backend.put(ApiConfig.TEAM_LIST_URL, brands(9));
		pull(a.listView);
		final View header = a.listView.getChildAt(0);
		// A top padding of zero or more means the pull has brought the header into view. It goes
		// back to negative once refreshing ends, which is the second half of the wait below.
		assertTrue(header.getPaddingTop() >= 0);
		assertEquals("正在刷新...", ((TextView) ((LinearLayout) header).getChildAt(0)).getText().toString());
		Backend.waitFor(() -> a.adapter.getCount() == 9 && header.getPaddingTop() < 0);

		Backend.put(ApiConfig.TEAM_PRODUCTS_URL + "c0", products(1));
		final TeamProductsActivity shop = openShop();
		Backend.put(ApiConfig.TEAM_PRODUCTS_URL + "c0", products(2));
		pull(shop.listView);
		// The shop list is refreshed the same way: 1 product grows to 2, and the header hides
		// again.
		Backend.waitFor(() -> shop.adapter.getCount() == 2 && shop.listView.getChildAt(0).getPaddingTop() < 0);
	}

	@Test
	public void shopListsProductsAndOpensThemWhenOnline() {
		// The body is cut off after the opening brace, so parsing fails and the shop shows its
		// empty layout.
		Backend.put(ApiConfig.TEAM_PRODUCTS_URL + "c0", "{\"data\":[{");
		assertEquals(View.VISIBLE, openShop().emptyLayout.getVisibility());
		Backend.put(ApiConfig.TEAM_PRODUCTS_URL + "c0", products(2));
		TeamProductsActivity a = openShop();
		assertEquals("品牌0", ((TextView) a.findViewById(R.id.title)).getText().toString());
		// Child 0 is the refresh header, so these are products 0 and 1.
		View first = a.listView.getChildAt(1), last = a.listView.getChildAt(2);
		assertEquals("￥8.0", ZhidemaiTest.text(first, R.id.tv2));
		assertEquals("原价:20.0", ZhidemaiTest.text(first, R.id.tv3));
		assertEquals("4.5折", ZhidemaiTest.text(first, R.id.tv4));
		assertEquals("121", ZhidemaiTest.text(last, R.id.tv5));
		assertEquals(View.GONE, first.findViewById(R.id.ll2_bottom).getVisibility());
		// Only the second product row shows ll2_bottom.
		assertEquals(View.VISIBLE, last.findViewById(R.id.ll2_bottom).getVisibility());

		last.findViewById(R.id.ll).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		// 2001 is the flag WebActivity gets for a product page, the same one WebTest.goodsPage
		// uses.
		assertEquals(2001, web.getIntExtra("flag", 0));
		assertEquals(ApiConfig.PRODUCT_URL + "1", web.getStringExtra("url"));
		assertEquals("货1", ((Collect) web.getSerializableExtra("bean")).getTitle());

		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the app treats itself as offline, so the click starts
		// nothing and shows a toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		last.findViewById(R.id.ll).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("网络未打开！请检查网络情况...", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.back).performClick();
		// The back button finishes the shop activity.
		assertTrue(a.isFinishing());
	}
}
