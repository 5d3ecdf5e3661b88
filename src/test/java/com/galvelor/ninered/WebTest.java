/*
 * Checks WebActivity, the in-app browser, for each flag it is opened with, along with the screens
 * that lead into it. A flag of 2001 with a Collect bean is a product page, which adds the collect
 * button, share, title images and a content popup. Other flags show plain pages. CacheStore is
 * checked directly to see favourites and saved words. Starts are read from the application's
 * shadow, the network is turned off through the shadowed ConnectivityManager, and the WebView
 * shadow gives history, invocation counts and the client and download listeners.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.myservice.DownloadApkService;
import com.galvelor.ninered.util.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

	@Before
	public void setUp() {
		// This drops bodies stubbed by earlier tests, so any URL left unstubbed behaves as a
		// failed load.
		Backend.clear();
	}

	/**
	 * The application shadow records starts from every activity and service, so this sees intents
	 * no matter who started them. Each call takes one intent off the queue.
	 */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Checks the target is WebActivity, then checks its flag (0 if missing) and url.
	 */
	static void assertWeb(Intent intent, int flag, String url) {
		assertNotNull(intent);
		assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), WebActivity.class), intent.getComponent());
		assertEquals(flag, intent.getIntExtra("flag", 0));
		assertEquals(url, intent.getStringExtra("url"));
	}

	static int imageRes(View v) {
		// Gives back the resource id the ImageView's drawable was created from, so the test can
		// compare it to R.drawable values.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	static void idle(long ms) {
		// Unlike ZhidemaiTest.idle, this moves the looper clock forward, so tasks posted with a
		// delay of up to ms also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Setting null active network info is how these tests model having no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** A right fling on the screen at height y, as a finger makes it. */
	static void swipeRight(Activity a, int y) {
		// The finger travels 250 px to the right in 50 ms while drifting only 10 px down, so the
		// motion is mostly horizontal and fast.
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, y + 5, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 250, y + 10, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, y + 10, 0));
	}

	static Collect goods(String id) {
		// The fourth argument, "9.9", is the price the share text shows as 9.9元. The third is the
		// image URL that goodsPage passes as shareImg.
		return new Collect(id, "连衣裙" + id, ApiConfig.BASE + "img/" + id + ".png", "9.9", "39", null, null, null, null);
	}

	/**
	 * Builds the same extras the list screens put on a product intent. rp_type picks the title
	 * image: 102 gives tmall_goods and 100 gives repai_goods.
	 */
	static WebActivity goodsPage(Collect bean, int rpType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
		intent.putExtra("flag", 2001);
		intent.putExtra("url", ApiConfig.PRODUCT_URL + bean.getId());
		intent.putExtra("titleContent", bean.getTitle());
		intent.putExtra("bean", bean);
		intent.putExtra("rp_type", rpType);
		intent.putExtra("shareImg", bean.getImageUrl());
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	/**
	 * Opens FAQ_URL with no bean, so only the flag decides how the page looks.
	 */
	static WebActivity page(int flag) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
		intent.putExtra("flag", flag);
		intent.putExtra("url", ApiConfig.FAQ_URL);
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	@Test
	public void goodsPageLoadsUrlWithOidAndMarksCollected() {
		Collect bean = goods("g1");
		// The item is saved with type 102 before the page opens, so the page starts out marked as
		// collected.
		new CacheStore(RuntimeEnvironment.getApplication()).addCollection("g1", "t", "i", "9.9", "39", "c", 102);
		WebActivity a = goodsPage(bean, 102);
		// The page loads the product URL with an app_oid parameter appended, not the bare url
		// extra.
		assertTrue(shadowOf(a.webView).getLastLoadedUrl().startsWith(ApiConfig.PRODUCT_URL + "g1&app_oid="));
		assertEquals(android.content.pm.PackageManager.PERMISSION_GRANTED,
				a.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE, a.getPackageName()));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_title).getVisibility());
		assertEquals(R.drawable.web_collected_selector, imageRes(a.collectButton));
		assertEquals(R.drawable.tmall_goods, imageRes(a.findViewById(R.id.iv_title)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.wuyou).getVisibility());
		WebActivity b = goodsPage(goods("g2"), 100);
		assertEquals(R.drawable.web_collect_selector, imageRes(b.collectButton));
		assertEquals(R.drawable.repai_goods, imageRes(b.findViewById(R.id.iv_title)));
	}

	@Test
	public void otherFlagsHideCollectAndShare() {
		int[] flags = { 2002, 2003, 2004, 2005 };
		for (int flag : flags) {
			WebActivity a = page(flag);
			assertEquals(ApiConfig.FAQ_URL, shadowOf(a.webView).getLastLoadedUrl());
			assertEquals(View.INVISIBLE, a.collectButton.getVisibility());
			assertEquals(View.INVISIBLE, a.findViewById(R.id.tv2).getVisibility());
			// Of the flags checked here, only 2002 keeps the title bar.
			assertEquals(flag == 2002 ? View.VISIBLE : View.GONE, a.findViewById(R.id.ll_title).getVisibility());
			assertEquals(R.drawable.taobao_goods_no, imageRes(a.findViewById(R.id.iv_title)));
			assertEquals(View.GONE, a.findViewById(R.id.wuyou).getVisibility());
		}
	}

	@Test
	public void collectButtonAddsThenRemoves() {
		CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());
		WebActivity a = goodsPage(goods("g3"), 101);
		// The same button toggles: the first press stores the bean in CacheStore, and the second
		// removes it again, each with its own toast and icon.
		a.collectButton.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals("连衣裙g3", store.findById("g3").getTitle());
		assertEquals(R.drawable.web_collected_selector, imageRes(a.collectButton));
		a.collectButton.performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertNull(store.findById("g3"));
		assertEquals(R.drawable.web_collect_selector, imageRes(a.collectButton));
	}

	@Test
	public void contentPopupShowsOpensSearchAndHides() {
		// The popup's text comes from CONTENT_URL + id. Tapping the popup opens a search page
		// (flag 2002) with those words form-encoded into SEARCH_URL: UTF-8 percent escapes, with a
		// '+' for the space.
		Backend.put(ApiConfig.CONTENT_URL + "g4", "碎花 连衣裙");
		final WebActivity a = goodsPage(goods("g4"), 103);
		Backend.waitFor(() -> a.webPopLayout.getVisibility() == View.VISIBLE);
		assertEquals("碎花 连衣裙", ((TextView) a.findViewById(R.id.web_pop_tv)).getText().toString());
		a.webPopLayout.performClick();
		Intent search = next();
		assertWeb(search, 2002, ApiConfig.SEARCH_URL + "%E7%A2%8E%E8%8A%B1+%E8%BF%9E%E8%A1%A3%E8%A3%99");
		a.findViewById(R.id.web_pop_iv).performClick();
		assertEquals(View.GONE, a.webPopLayout.getVisibility());
		// shown again by a second page, it hides by itself after 6 s
		final WebActivity b = goodsPage(goods("g4"), 103);
		Backend.waitFor(() -> b.webPopLayout.getVisibility() == View.VISIBLE);
		// This is measured in wall-clock time, so the wait below must allow at least the 6 s the
		// popup takes to hide itself. More than 4 s leaves room for timing slack.
		long shown = System.currentTimeMillis();
		Backend.waitFor(() -> b.webPopLayout.getVisibility() == View.GONE);
		assertTrue(System.currentTimeMillis() - shown > 4000);
	}

	@Test
	public void contentPopupStaysHiddenForNotFound() {
		// The test waits on the words reaching CacheStore because the popup never changes.
		// idle(100) then runs any posts still pending before the view is checked.
		Backend.put(ApiConfig.CONTENT_URL + "g5", "未找到 未找到 未找到");
		final WebActivity a = goodsPage(goods("g5"), 103);
		final CacheStore store = new CacheStore(a);
		Backend.waitFor(() -> store.getWords().contains("未找到 未找到 未找到"));
		idle(100);
		assertEquals(View.GONE, a.webPopLayout.getVisibility());
	}

	@Test
	public void bottomBarBackForwardShareClose() {
		WebActivity a = goodsPage(goods("g6"), 103);
		// With two history entries the page sits on the second one. One back is allowed, and a
		// second back shows a toast. After one forward, going forward again also shows a toast.
		shadowOf(a.webView).pushEntryToHistory("http://localhost/a");
		shadowOf(a.webView).pushEntryToHistory("http://localhost/b");
		a.findViewById(R.id.tv0).performClick();
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		a.findViewById(R.id.tv0).performClick();
		assertEquals("不能再往后了！", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.tv1).performClick();
		assertEquals(1, shadowOf(a.webView).getGoForwardInvocations());
		a.findViewById(R.id.tv1).performClick();
		assertEquals("不能再往前了！", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.tv2).performClick();
		Intent chooser = next();
		// Share opens a chooser wrapping a SEND intent. Its text holds the price and the app_oid
		// product URL, and its stream is the shareImg URL.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("9.9元") && text.contains(ApiConfig.PRODUCT_URL + "g6&app_oid="));
		assertEquals(ApiConfig.BASE + "img/g6.png", String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));

		// tv4 and the back button each finish the page.
		a.findViewById(R.id.tv4).performClick();
		assertTrue(a.isFinishing());
		WebActivity b = goodsPage(goods("g6"), 103);
		b.findViewById(R.id.back).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	public void titleImageOpensPromiseOnlineAndToastsOffline() {
		WebActivity a = goodsPage(goods("g7"), 103);
		a.findViewById(R.id.iv_title).performClick();
		assertWeb(next(), 2003, ApiConfig.PROMISE_URL);
		offline();
		// Offline, the title image starts nothing and shows a toast instead.
		a.findViewById(R.id.iv_title).performClick();
		assertNull(next());
		assertEquals("目前网络不稳定，请稍后再试...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void kefuOpensFeedback() {
		WebActivity a = goodsPage(goods("g8"), 103);
		a.findViewById(R.id.kefu).performClick();
		// The service button opens a SENDTO intent.
		assertEquals(Intent.ACTION_SENDTO, next().getAction());
	}

	@Test
	public void pullDownReloads() throws Exception {
		WebActivity a = page(2004);
		idle(100);
		// the touch route of a pull-down over a page that takes the touch: the layout watches the
		// moves until it takes them over, then follows the finger
		SwipeRefreshLayout swipe = a.refreshLayout;
		long t = SystemClock.uptimeMillis();
		// Only DOWN goes to intercept here. Every MOVE is 30 px lower and 20 ms later. Once
		// intercept returns true, the remaining moves go to onTouchEvent.
		swipe.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		boolean taken = false;
		for (int y = 30; y <= 600; y += 30) {
			// t is advanced in place, so the UP event below falls 20 ms after the last move.
			MotionEvent move = MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, 100, y, 0);
			if (taken) {
				swipe.onTouchEvent(move);
			} else {
				taken = swipe.onInterceptTouchEvent(move);
			}
		}
		swipe.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 600, 0));
		assertTrue(swipe.isRefreshing());
		// the layout tells its listener at the end of its spinner animation, which Robolectric
		// does not play: call the listener the layout holds
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		assertEquals(1, shadowOf(a.webView).getReloadInvocations());
		// the page loads again: the web view tells its client
		shadowOf(a.webView).getWebViewClient().onPageStarted(a.webView, ApiConfig.FAQ_URL, null);
		assertEquals(View.VISIBLE, a.progressBar.getVisibility());
		shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, ApiConfig.FAQ_URL);
		assertFalse(swipe.isRefreshing());
		assertEquals(View.GONE, a.progressBar.getVisibility());
		assertEquals("javascript:" + a.jsValue, shadowOf(a.webView).getLastLoadedUrl());
	}

	@Test
	public void updatePageDownloadSavesFile() throws Exception {
		final byte[] apk = "PK-apk-bytes".getBytes("UTF-8");
		// The bytes are stubbed at the same URL the download listener is given below.
		Backend.putBytes(ApiConfig.BASE + "ninered.apk", apk);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.update).performClick();
		Intent update = next();
		assertWeb(update, 2004, ApiConfig.UPDATE_URL);
		WebActivity a = Robolectric.buildActivity(WebActivity.class, update).setup().get();
		// Starting the download finishes the page and hands the work to DownloadApkService.
		shadowOf(a.webView).getDownloadListener().onDownloadStart(ApiConfig.BASE + "ninered.apk", "ua", "", "application/vnd.android.package-archive", apk.length);
		assertTrue(a.isFinishing());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
		// startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
		DownloadApkService s = Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1).get();
		// The app files are looked for under external storage, with internal storage as the
		// fallback when that directory is null.
		File dir = s.getExternalFilesDir(null) != null ? s.getExternalFilesDir(null) : s.getFilesDir();
		final File file = new File(dir, "ninered.apk");
		// The wait ends when the saved file has all the stubbed bytes and some activity has been
		// started. next() takes that intent off the queue.
		Backend.waitFor(() -> file.length() == apk.length && next() != null);
	}

	@Test
	public void collectListOpensFavouriteAndCloses() {
		Activity empty = Robolectric.buildActivity(CollectActivity.class).setup().get();
		// With no favourites the list shows no_collect_iv, and tapping it finishes the activity.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_collect_iv).getVisibility());
		empty.findViewById(R.id.no_collect_iv).performClick();
		assertTrue(empty.isFinishing());

		// The earlier store is not reused: the first click on a fresh page adds g9 with type 102.
		goodsPage(goods("g9"), 102).collectButton.performClick();
		Activity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
		idle(100);
		ListView lv = (ListView) a.findViewById(R.id.lv);
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.no_collect_iv).getVisibility());
		lv.getChildAt(0).findViewById(R.id.ll0).performClick();
		Intent open = next();
		assertWeb(open, 2001, ApiConfig.PRODUCT_URL + "g9");
		assertEquals("连衣裙g9", ((Collect) open.getSerializableExtra("bean")).getTitle());
		WebActivity reopened = Robolectric.buildActivity(WebActivity.class, open).setup().get();
		// Reopened from the list, the page still shows tmall_goods, so type 102 survives the trip
		// through CacheStore.
		assertEquals(R.drawable.tmall_goods, imageRes(reopened.findViewById(R.id.iv_title)));
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}
}
