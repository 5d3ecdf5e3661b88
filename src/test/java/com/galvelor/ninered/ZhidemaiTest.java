/*
 * Checks the discount list (ZhideimaiActivity) and its per-type product screen
 * (ZhidemaiProductActivity) against JSON stubbed through Backend. It covers row text, the intents
 * a row starts, failed and empty loads, the one-time end-of-list toast, the top button and a swipe
 * that closes the screen. It also provides idle and text, which TeamTest uses too.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The discount tab (值得买) and its product pages. */
@RunWith(RobolectricTestRunner.class)
public class ZhidemaiTest {

	@Before
	public void setUp() {
		Backend.clear();
		AppConfig.setScreenWidth(320);
	}

	/**
	 * Entry 0 always gets more "0" and later entries get the given value. Its row shows 点击购买 and
	 * opens a product page. A row whose more is not "0" shows 更多推荐 and opens
	 * ZhidemaiProductActivity. The row text joins title_B with discribe, so entry 0 reads "BD0".
	 */
	static String entries(int n, String more) {
		StringBuilder sb = new StringBuilder("{'data':[");
		for (int i = 0; i < n; i++) {
			sb.append(i == 0 ? "" : ",").append("{'num_iid':'" + i + "','title':'T" + i + "','pic_url':'p" + i
					+ "','now_price':'9.9','old_price':'19.9','sold':'C" + i + "','time':'U" + i + "','type':'Y" + i
					+ "','title_B':'B','discribe':'D" + i + "','more':'" + (i == 0 ? "0" : more) + "','source':'S" + i + "'}");
		}
		return sb.append("]}").toString().replace('\'', '"');
	}

	/**
	 * Reads the text of the view with the given id inside a list row.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void idle() {
		// This runs only the main-looper tasks due now. The clock does not move, so delayed posts
		// are left waiting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsEntriesAndOpensThem() {
		Backend.put(ApiConfig.ZHIDEMAI_URL, entries(2, "7"));
		final ZhideimaiActivity a = Robolectric.buildActivity(ZhideimaiActivity.class).setup().get();
		Backend.waitFor(() -> a.goodsAdapter != null);
		idle();
		assertEquals(View.GONE, a.loadingLayout.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.back).getVisibility());
		// This list has no refresh header, so child 0 is entry 0.
		View row0 = a.listView.getChildAt(0), row1 = a.listView.getChildAt(1);
		assertEquals("T0", text(row0, R.id.tv0));
		assertEquals("Y0", text(row0, R.id.tv1));
		assertEquals("U0", text(row0, R.id.tv2));
		assertEquals("BD0", text(row0, R.id.tv3));
		assertEquals("S0", text(row0, R.id.tv4));
		assertEquals("C0", text(row0, R.id.tv5));
		assertEquals("点击购买", text(row0, R.id.tv6));
		assertEquals("更多推荐", text(row1, R.id.tv6));

		row0.findViewById(R.id.ll0).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(2001, web.getIntExtra("flag", 0));
		assertEquals(ApiConfig.PRODUCT_URL + "0", web.getStringExtra("url"));
		assertEquals("0", ((Collect) web.getSerializableExtra("bean")).getId());
		// shareImg is pic_url with _300x300.jpg appended.
		assertEquals("p0_300x300.jpg", web.getStringExtra("shareImg"));
		assertEquals("值得买商品", web.getStringExtra("actStats"));

		row1.findViewById(R.id.ll0).performClick();
		Intent more = shadowOf(a).getNextStartedActivity();
		assertEquals(ZhidemaiProductActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("7", more.getStringExtra("more"));
		assertEquals("Y1", more.getStringExtra("type"));
	}

	@Test
	public void productPageListsTypeAndCloses() {
		// The product screen fetches ZHIDEMAI_URL + "?type=" + the more extra, so "7" reads this
		// stub.
		Backend.put(ApiConfig.ZHIDEMAI_URL + "?type=7", entries(2, "7"));
		Intent intent = new Intent().putExtra("more", "7").putExtra("type", "数码");
		final ZhidemaiProductActivity a = Robolectric.buildActivity(ZhidemaiProductActivity.class, intent).setup().get();
		Backend.waitFor(() -> a.goodsAdapter != null);
		idle();
		assertEquals("数码", ((TextView) a.findViewById(R.id.title)).getText().toString());
		View row = a.listView.getChildAt(1);
		assertEquals("BD1", text(row, R.id.tv0));
		// Here tv0 shows the joined description and tv1 shows now_price with ￥ in front.
		assertEquals("￥9.9", text(row, R.id.tv1));
		row.findViewById(R.id.ll0).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(2001, web.getIntExtra("flag", 0));
		assertEquals(ApiConfig.PRODUCT_URL + "1", web.getStringExtra("url"));

		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());

		final ZhidemaiProductActivity b = Robolectric.buildActivity(ZhidemaiProductActivity.class, intent).setup().get();
		long t = SystemClock.uptimeMillis();
		// A rightward motion from x=10 to x=300 at a fixed y, sent straight to onTouchEvent,
		// finishes the screen.
		b.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		b.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 200, 0));
		b.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 200, 0));
		assertTrue(b.isFinishing());
	}

	@Test
	public void failedOrEmptyLoadSaysSo() {
		// Nothing is stubbed for ZHIDEMAI_URL, so the load fails and the failure toast appears.
		final ZhideimaiActivity failed = Robolectric.buildActivity(ZhideimaiActivity.class).setup().get();
		Backend.waitFor(() -> failed.loadingLayout.getVisibility() == View.GONE);
		assertEquals("数据加载失败，请稍后再试……", ShadowToast.getTextOfLatestToast());

		Backend.put(ApiConfig.ZHIDEMAI_URL + "?type=1", "{\"data\":[]}");
		Intent intent = new Intent().putExtra("more", "1");
		// Resetting before each build means the latest toast can only come from that activity. An
		// empty data array gives the same failure toast as no body or a body that is not JSON.
		ShadowToast.reset();
		final ZhidemaiProductActivity empty = Robolectric.buildActivity(ZhidemaiProductActivity.class, intent).setup().get();
		Backend.waitFor(() -> empty.loadingLayout.getVisibility() == View.GONE);
		assertEquals("数据加载失败，请稍后再试……", ShadowToast.getTextOfLatestToast());

		Backend.put(ApiConfig.ZHIDEMAI_URL, "not json");
		ShadowToast.reset();
		final ZhideimaiActivity broken = Robolectric.buildActivity(ZhideimaiActivity.class).setup().get();
		Backend.waitFor(() -> broken.loadingLayout.getVisibility() == View.GONE);
		assertEquals("数据加载失败，请稍后再试……", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void endToastsOnceAndTopReturnsToFirstRow() {
		Backend.put(ApiConfig.ZHIDEMAI_URL, entries(12, "7"));
		final ZhideimaiActivity a = Robolectric.buildActivity(ZhideimaiActivity.class).setup().get();
		Backend.waitFor(() -> a.goodsAdapter != null);
		idle();
		ListView lv = a.listView;
		ShadowToast.reset();
		// The list is taken to the last row three times, but the end toast must appear only once.
		for (int i = 0; i < 3; i++) {
			lv.setSelection(11);
			idle();
			lv.setSelection(0);
			idle();
		}
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("没有更多数据了……", ShadowToast.getTextOfLatestToast());

		lv.setSelection(10);
		idle();
		assertTrue(lv.getFirstVisiblePosition() > 0);
		a.findViewById(R.id.top).performClick();
		idle();
		// Unlike TeamTest, top returns to position 0, because this list has no header row.
		assertEquals(0, lv.getFirstVisiblePosition());
	}
}
