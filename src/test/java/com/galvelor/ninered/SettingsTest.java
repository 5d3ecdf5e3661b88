/*
 * Robolectric tests for the settings screens reached from the "me" tab, the about page, the tip
 * page and the recommended-apps list. The helpers assertWeb, next, idle, offline and swipeRight
 * come from WebTest. settings() opens SetActivity with the intent built from a me_set click. It
 * creates the activity, then waits until its handler holds the switch-state result before running
 * the rest of the lifecycle, so shopOpen is settled when a test starts clicking.
 */
package com.galvelor.ninered;

import static com.galvelor.ninered.WebTest.assertWeb;
import static com.galvelor.ninered.WebTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.parser.StreamCache;
import com.galvelor.ninered.util.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() {
		Backend.clear();
	}

	static void assertOpens(Class<?> cls, Intent intent) {
		// The intent must exist and its component must be cls inside the application package.
		assertNotNull(intent);
		assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), cls), intent.getComponent());
	}

	/** SetActivity from the "me" tab, once its switch-state answer has arrived. */
	static SetActivity settings() throws Exception {
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		me.findViewById(R.id.me_set).performClick();
		Intent intent = next();
		assertOpens(SetActivity.class, intent);
		// Only create runs at first, so the switch-state load can post to the handler before the
		// activity starts.
		org.robolectric.android.controller.ActivityController<SetActivity> c = Robolectric.buildActivity(SetActivity.class, intent).create();
		SetActivity a = c.get();
		// Polls in real time for up to 10 s until the handler holds message 1002 or 1001, and
		// fails the test at the deadline.
		long end = System.currentTimeMillis() + 10000;
		while (!a.handler.hasMessages(1002) && !a.handler.hasMessages(1001)) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		// The remaining lifecycle steps run next, and idle(0) then delivers the queued handler
		// message.
		c.start().postCreate(null).resume().visible();
		WebTest.idle(0);
		return a;
	}

	@Test
	public void merchantOpensWhenOnlineAndOpen() throws Exception {
		Backend.put(ApiConfig.SWITCH_STATE_URL, "{\"state\":true}");
		SetActivity a = settings();
		// A true state sets shopOpen, and the merchant row then opens MERCHANT_URL with flag 2005.
		assertTrue(a.shopOpen);
		a.findViewById(R.id.set_merchant).performClick();
		assertWeb(next(), 2005, ApiConfig.MERCHANT_URL);
	}

	@Test
	public void merchantToastsWhenClosedOrOffline() throws Exception {
		Backend.put(ApiConfig.SWITCH_STATE_URL, "{\"state\":false}");
		SetActivity a = settings();
		a.findViewById(R.id.set_merchant).performClick();
		// A false state starts nothing and shows only the not-started toast.
		assertNull(next());
		assertEquals("尚未开始...", ShadowToast.getTextOfLatestToast());
		// shopOpen is forced true so that only the network check can stop the second click.
		a.shopOpen = true;
		WebTest.offline();
		a.findViewById(R.id.set_merchant).performClick();
		assertNull(next());
		assertEquals("网络未打开！请检查网络连接...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearCacheEmptiesBothCaches() throws Exception {
		// Both caches get an entry before the click: a saved search word and an empty file in the
		// StreamCache directory.
		CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());
		store.save("连衣裙");
		File dir = StreamCache.cacheDir(RuntimeEnvironment.getApplication());
		dir.mkdirs();
		new FileOutputStream(new File(dir, "cached")).close();
		SetActivity a = settings();
		a.findViewById(R.id.set_clear_cache).performClick();
		// After the click both caches must be empty. The test requires that the clearing toast was
		// shown and that the done toast came last.
		assertTrue(store.getWords().isEmpty());
		assertEquals(0, dir.list().length);
		assertTrue(ShadowToast.showedToast("正在清除缓存……"));
		assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowsOpenTheirScreensAndBackCloses() throws Exception {
		SetActivity a = settings();
		// The version row starts nothing, keeps the screen open and shows no toast.
		a.findViewById(R.id.set_version).performClick();
		assertNull(next());
		assertFalse(a.isFinishing());
		assertEquals(0, ShadowToast.shownToastCount());
		a.findViewById(R.id.set_feedback).performClick();
		assertEquals(Intent.ACTION_SENDTO, next().getAction());
		a.findViewById(R.id.set_tip).performClick();
		assertWeb(next(), 2004, ApiConfig.FAQ_URL);
		a.findViewById(R.id.set_about).performClick();
		assertOpens(AboutActivity.class, next());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aboutJoinGroupMerchantAppBackAndSwipe() {
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// no app takes the QQ intent
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		a.findViewById(R.id.yijianjiaqun).performClick();
		assertEquals("未安装手机QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
		// with QQ there
		ResolveInfo qq = new ResolveInfo();
		qq.activityInfo = new ActivityInfo();
		qq.activityInfo.packageName = "com.tencent.mobileqq";
		qq.activityInfo.name = "JumpActivity";
		Intent join = new Intent();
		// Registering a resolver for exactly the join URI, which ends with the page's key, lets
		// the second click start it.
		join.setData(android.net.Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + a.key));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(join, qq);
		a.findViewById(R.id.yijianjiaqun).performClick();
		Intent sent = next();
		assertTrue(sent.getDataString().endsWith("k%3D" + a.key));
		// The count is still 1, so the successful join added no toast of its own.
		assertEquals(1, ShadowToast.shownToastCount());
		// Turns activity checking back off so the later starts need no resolver.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		a.findViewById(R.id.com_app).performClick();
		assertWeb(next(), 2004, ApiConfig.MERCHANT_URL);
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
		AboutActivity b = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// A right swipe at height 100 must finish the page just as the back button does.
		WebTest.swipeRight(b, 100); // over the logo
		assertTrue(b.isFinishing());
	}

	@Test
	public void tipShowsBuiltInJokeAndCloses() throws Exception {
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		me.findViewById(R.id.me_tip).performClick();
		Intent intent = next();
		assertOpens(TipActivity.class, intent);
		Activity a = Robolectric.buildActivity(TipActivity.class, intent).setup().get();
		assertEquals(a.getString(R.string.joke_string), ((TextView) a.findViewById(R.id.joke)).getText().toString());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
		Activity b = Robolectric.buildActivity(TipActivity.class).setup().get();
		WebTest.swipeRight(b, 200); // over the joke
		assertTrue(b.isFinishing());
	}

	@Test
	public void tuijianListsAppsFromMeAndOpensOne() {
		// One app whose app_url is BASE + "zdm.apk" and whose image is BASE + "zdm.png".
		Backend.put(ApiConfig.APP_LIST_URL, "{\"isNull\":\"0\",\"data\":[{\"app_id\":\"1\",\"app_name\":\"值得买\","
				+ "\"app_description\":\"好货\",\"app_packagename\":\"com.example.zdm\",\"app_url\":\"" + ApiConfig.BASE
				+ "zdm.apk\",\"app_image\":\"" + ApiConfig.BASE + "zdm.png\",\"app_switch\":\"1\",\"app_points\":\"0\",\"app_os\":\"0\"}]}");
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		me.findViewById(R.id.me_tuijian).performClick();
		// The start comes only after the app-list load, so the test polls next() and keeps the
		// intent in an array the lambda may assign.
		final Intent[] intent = new Intent[1];
		Backend.waitFor(() -> (intent[0] = next()) != null);
		assertOpens(TuijianActivity.class, intent[0]);
		Activity a = Robolectric.buildActivity(TuijianActivity.class, intent[0]).setup().get();
		// Lets queued main-thread work run before the list is read.
		WebTest.idle(100);
		ListView lv = (ListView) a.findViewById(R.id.lv);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("值得买", ((TextView) lv.getChildAt(0).findViewById(R.id.tv0)).getText().toString());
		// tv2 on the row opens the app's download URL with flag 2003.
		lv.getChildAt(0).findViewById(R.id.tv2).performClick();
		assertWeb(next(), 2003, ApiConfig.BASE + "zdm.apk");
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void tuijianWithoutListShowsNoData() {
		// Built without the intent from the "me" page, the list has nothing to show, and the
		// no-data image is visible.
		Activity a = Robolectric.buildActivity(TuijianActivity.class).setup().get();
		assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.no_tuijian_iv).getVisibility());
	}
}
