/*
 * Robolectric tests for the start of the app. They cover the splash delay, the offline dialog with
 * its settings and cached-browsing choices, and TabbarActivity's startup ad. They also cover tab
 * switching with the sliding menus, the menu and Me screen entries, and the push web page. The
 * helpers share state through the application: next pops intents started by any activity, idle
 * moves the paused main looper's clock, and offline removes the active network. tabbar builds the
 * tab screen, which places its sliding menu, tab host and radio group in AppConfig, and several
 * tests then reach them from other activities.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.ListView;

import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.AppInfo;
import com.galvelor.ninered.parser.StreamCache;
import com.galvelor.ninered.util.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		// These tests do not depend on the screen width, so setUp clears only the served bodies.
		Backend.clear();
	}

	/**
	 * The application-level shadow collects intents started from any activity, and each call
	 * removes one. null means nothing new was started.
	 */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> cls, Intent intent) {
		assertNotNull(intent);
		// The whole ComponentName is compared, so both the package and the class must match.
		assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), cls), intent.getComponent());
	}

	private static void idle(long ms) {
		// idleFor moves the looper clock forward by ms and runs whatever falls due, so delayed
		// posts fire in a set order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, ConnectivityManager reports no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static TabbarActivity tabbar() {
		TabbarActivity activity = Robolectric.buildActivity(TabbarActivity.class).setup().get();
		// idle(0) runs the tasks already posted during setup.
		idle(0);
		return activity;
	}

	/**
	 * drag(menu, 5, 300) sends a down at x 5, a move at 152.5 and an up at 300, all at y 100 and
	 * 10 ms apart.
	 */
	private static void drag(View v, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void splashAnimatesThenOpensTabbar() {
		ShadowView.setUseRealViewAnimations(true); // else Robolectric plays the animation at once, moving the clock 1 s
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(welcome.findViewById(R.id.iv).getAnimation() instanceof AlphaAnimation);
		// Nothing has started after 900 ms, but after 1000 ms TabbarActivity has opened and the
		// splash is finishing.
		idle(900);
		assertNull(next());
		idle(100);
		assertOpens(TabbarActivity.class, next());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void offlineDialogSettingsOrCachedBrowsing() throws Exception {
		Backend.put(ApiConfig.MENU_URL, "{\"menu\":[\"缓存词\"]}");
		// The menu body is loaded once while it is served, so a copy is kept for when the backend
		// is cleared and the device is offline.
		new StreamCache(RuntimeEnvironment.getApplication()).loadStream(ApiConfig.MENU_URL);
		Backend.clear();
		offline();

		Robolectric.buildActivity(WelcomeActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button opens the wireless settings screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next().getAction());

		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The negative button shows a toast about the history cache, then opens TabbarActivity one
		// second later.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("历史缓存"));
		idle(1000);
		assertOpens(TabbarActivity.class, next());
		assertTrue(welcome.isFinishing());

		// the right menu's words come from the cache
		final ListView words = (ListView) tabbar().findViewById(R.id.right_lv);
		Backend.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return words.getAdapter() != null && "缓存词".equals(words.getAdapter().getItem(0));
			}
		});
	}

	private static TabbarActivity tabbarWithAd(String pkg, boolean installed) throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 20 by 10 PNG is served as the ad image. The width of 20 lets waitAdImage tell the
		// decoded bitmap apart from any other drawable.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
		Backend.putBytes(ApiConfig.BASE + "img/ad.png", png.toByteArray());
		// The ad entry uses this app's own app_id and brand 2. Its packagename is installed on the
		// device only when installed is true.
		Backend.put(ApiConfig.AD_URL, "{\"list\":[{\"app_id\":\"" + RuntimeEnvironment.getApplication().getString(R.string.app_id)
				+ "\",\"brand\":\"2\",\"img\":\"" + ApiConfig.BASE + "img/ad.png\",\"url\":\"" + ApiConfig.BASE
				+ "ad.html\",\"advertisement\":\"广告\",\"packagename\":\"" + pkg + "\"}]}");
		if (installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = pkg;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		return tabbar();
	}

	private static void waitAdImage(final TabbarActivity activity) {
		Backend.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.adImage.getDrawable() instanceof BitmapDrawable
						&& ((BitmapDrawable) activity.adImage.getDrawable()).getBitmap().getWidth() == 20;
			}
		});
	}

	private static void waitAdGone(final TabbarActivity activity) {
		Backend.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.adLayout.getVisibility() == View.GONE;
			}
		});
	}

	/**
	 * The ad layout is visible immediately. Tapping the image opens WebActivity with flag 2003 and
	 * the ad URL, and closed_iv hides the layout.
	 */
	@Test
	public void startupAdShowsOpensAndCloses() throws Exception {
		TabbarActivity activity = tabbarWithAd("com.example.ad", false);
		assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
		waitAdImage(activity);
		activity.adImage.performClick();
		Intent web = next();
		assertOpens(WebActivity.class, web);
		assertEquals(2003, web.getIntExtra("flag", 0));
		assertEquals(ApiConfig.BASE + "ad.html", web.getStringExtra("url"));
		activity.findViewById(R.id.closed_iv).performClick();
		assertEquals(View.GONE, activity.adLayout.getVisibility());
	}

	@Test
	public void startupAdHidesWhenInstalledMissingOrAfterFourSeconds() throws Exception {
		// The ad stays hidden when none is served or when its package is installed.
		waitAdGone(tabbar()); // no ad
		waitAdGone(tabbarWithAd("com.example.installed", true));
		long start = System.currentTimeMillis();
		TabbarActivity shown = tabbarWithAd("com.example.ad", false);
		waitAdImage(shown);
		assertEquals(View.VISIBLE, shown.adLayout.getVisibility());
		waitAdGone(shown);
		// A shown ad hides by itself, at least 4000 ms of wall time after the tab screen was
		// built.
		assertTrue(System.currentTimeMillis() - start >= 4000);
	}

	@Test
	public void tabsSlidingOnNineOnlyAndBack() {
		TabbarActivity activity = tabbar();
		String[] tags = { "discount", "shopping", "store", "me", "nine" };
		int[] ids = { R.id.radio_discount, R.id.radio_shopping, R.id.radio_store, R.id.radio_me, R.id.radio_nine };
		View menu = AppConfig.getSlidingMenu();
		// A drag from the left edge opens a menu only on the nine tab. showContent closes any menu
		// before the next tab is tried.
		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			assertEquals(tags[i], activity.tabHost.getCurrentTabTag());
			drag(menu, 5, 300);
			assertEquals(tags[i].equals("nine"), AppConfig.getSlidingMenu().isMenuShowing());
			AppConfig.getSlidingMenu().showContent();
		}
		// The loop ends on the nine tab. A drag leftward from 5 px inside the right edge opens the
		// right menu, and a drag that does not move acts as a tap and closes it.
		drag(menu, menu.getWidth() - 5, menu.getWidth() - 300); // the right menu
		assertTrue(AppConfig.getSlidingMenu().isMenuShowing());
		drag(menu, 10, 10); // a tap on the content closes it
		assertFalse(AppConfig.getSlidingMenu().isMenuShowing());

		activity.findViewById(R.id.radio_me).performClick();
		Activity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		// On the me tab, the first back press closes the menu. The second press returns to the
		// nine tab without finishing MeActivity.
		AppConfig.getSlidingMenu().toggleMenu();
		me.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(AppConfig.getSlidingMenu().isMenuShowing());
		assertEquals("me", activity.tabHost.getCurrentTabTag());
		me.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("nine", activity.tabHost.getCurrentTabTag());
		assertEquals(R.id.radio_nine, activity.radioGroup.getCheckedRadioButtonId());
		assertFalse(me.isFinishing());
	}

	@Test
	public void slidingMenusEntries() {
		Backend.put(ApiConfig.MENU_URL, "{\"menu\":[\"连衣裙\",\"T恤\"]}");
		TabbarActivity activity = tabbar();
		Activity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
		// left_iv toggles the sliding menu, so two taps open it and close it again.
		team.findViewById(R.id.left_iv).performClick();
		assertTrue(AppConfig.getSlidingMenu().isMenuShowing());
		team.findViewById(R.id.left_iv).performClick();
		assertFalse(AppConfig.getSlidingMenu().isMenuShowing());

		activity.findViewById(R.id.left_shopping).performClick();
		assertOpens(ShoppingActivity.class, next());
		activity.findViewById(R.id.left_value).performClick();
		assertOpens(ValueActivity.class, next());
		activity.findViewById(R.id.left_store).performClick();
		assertOpens(StoreActivity.class, next());

		final ListView words = (ListView) activity.findViewById(R.id.right_lv);
		Backend.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return words.getAdapter() != null && words.getAdapter().getCount() == 2;
			}
		});
		// Tapping the second word opens WebActivity with flag 2002 and SEARCH_URL followed by the
		// URL-encoded word.
		shadowOf(words).performItemClick(1);
		Intent search = next();
		assertOpens(WebActivity.class, search);
		assertEquals(2002, search.getIntExtra("flag", 0));
		assertEquals(ApiConfig.SEARCH_URL + "T%E6%81%A4", search.getStringExtra("url"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void meEntries() {
		// The served app has app_os 0 and app_switch 1, and its package is not installed, so it
		// passes the filter and reaches the recommendation list.
		Backend.put(ApiConfig.APP_LIST_URL, "{\"isNull\":\"0\",\"data\":[{\"app_id\":\"1\",\"app_name\":\"推荐\","
				+ "\"app_description\":\"d\",\"app_packagename\":\"com.example.rec\",\"app_url\":\"" + ApiConfig.BASE
				+ "rec.apk\",\"app_image\":\"\",\"app_os\":\"0\",\"app_switch\":\"1\",\"app_points\":\"0\"}]}");
		Activity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		me.findViewById(R.id.me_collect).performClick();
		assertOpens(CollectActivity.class, next());
		me.findViewById(R.id.me_tip).performClick();
		assertOpens(TipActivity.class, next());
		me.findViewById(R.id.me_set).performClick();
		assertOpens(SetActivity.class, next());
		// The recommendation screen opens only after the app list loads, so the test polls for the
		// intent.
		me.findViewById(R.id.me_tuijian).performClick();
		// An anonymous class can only capture final locals, so a one-slot array carries the intent
		// out of the Callable.
		final Intent[] tuijian = new Intent[1];
		Backend.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (tuijian[0] = next()) != null;
			}
		});
		assertOpens(TuijianActivity.class, tuijian[0]);
		List<AppInfo> list = (List<AppInfo>) tuijian[0].getSerializableExtra("list");
		assertEquals(1, list.size());
	}

	@Test
	public void umengPushPage() {
		String url = ApiConfig.BASE + "push.html";
		UmengWebActivity page = Robolectric.buildActivity(UmengWebActivity.class,
				new Intent().putExtra("URL", url)).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.webview);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		// A market: link is not loaded in the page. It is handed to an ACTION_VIEW intent.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=x");
		Intent view = next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=x"), view.getData());

		page = Robolectric.buildActivity(UmengWebActivity.class, new Intent().putExtra("URL", url)).setup().get();
		// The back button and the back key both open WelcomeActivity and finish the page.
		page.findViewById(R.id.back).performClick();
		assertOpens(WelcomeActivity.class, next());
		assertTrue(page.isFinishing());

		page = Robolectric.buildActivity(UmengWebActivity.class, new Intent().putExtra("URL", url)).setup().get();
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertOpens(WelcomeActivity.class, next());
		assertTrue(page.isFinishing());

		// Without a URL extra, the page opens WelcomeActivity and finishes at once.
		page = Robolectric.buildActivity(UmengWebActivity.class).setup().get();
		assertOpens(WelcomeActivity.class, next());
		assertTrue(page.isFinishing());
	}
}
