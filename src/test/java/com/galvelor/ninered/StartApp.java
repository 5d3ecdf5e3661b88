/*
 * Drives the app under Robolectric and saves screenshots; it has no assertions of its own. The
 * single entry method first makes sure the stub server answers on port 8099. If the activity
 * property is set, it builds that one activity. Otherwise it walks from WelcomeActivity to
 * TabbarActivity and then to every tab activity. All activities go through build, which waits on
 * the main looper in settle and then draws the decor view to a PNG in shoot.
 */
package com.galvelor.ninered;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.StubServer;

import com.galvelor.ninered.config.AppConfig;

/**
 * The README start, not a test: serves stubs/data with the stub server on http://localhost:8099/
 * (unless one already runs there), launches WelcomeActivity through to TabbarActivity, builds each tab's
 * activity from its tab Intent and writes a PNG of each screen under target/screens/.
 * With -Dactivity=ClassName [-Dextras=k=v,k2=v2] it opens that screen instead.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	/**
	 * The path is relative to the working directory. Each screen writes label.png here, so a
	 * second run with the same label overwrites the earlier file.
	 */
	static final File OUT = new File("target/screens");
	/**
	 * These are tab tags looked up in tabbar.tabHost, and screenshots are taken in this order.
	 */
	static final String[] TABS = { "nine", "discount", "shopping", "store", "me" };

	@Test
	public void start() throws Exception {
		OUT.mkdirs();
		// Any IOException from start is read as the port already being taken, and the run then
		// uses whatever server answers on 8099.
		try {
			StubServer.start(new File("stubs/data"), 8099);
		} catch (IOException alreadyRunning) {
			System.out.println("StartApp: using the server already on port 8099");
		}
		String name = System.getProperty("activity");
		// An empty property counts as unset, so -Dactivity= with no value still walks the full tab
		// flow.
		if (name != null && name.length() > 0) {
			open(name, System.getProperty("extras", ""));
			return;
		}
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The welcome screen is captured right after setup, before its delayed work runs.
		shoot(welcome, "WelcomeActivity");
		// This moves the main looper clock on by 2 s so that delayed tasks posted by
		// WelcomeActivity run, one of which starts the next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError("WelcomeActivity started nothing (is the network up?)");
		}
		// Building from the intent WelcomeActivity started keeps whatever extras it put on it.
		TabbarActivity tabbar = Robolectric.buildActivity(TabbarActivity.class, next).setup().get();
		// This waits longer than the 3000 ms given to each tab, because the tab bar is the first
		// screen after launch to load data.
		settle(5000);
		shoot(tabbar, "TabbarActivity");
		for (String tag : TABS) {
			// Each tab's content Intent is built again here as a standalone activity, separate
			// from the one the tab host shows.
			build(shadowOf(shadowOf(tabbar.tabHost).getSpecByTag(tag)).getContentAsIntent());
		}
	}

	private void open(String name, String extras) throws Exception {
		// WelcomeActivity stores the screen width at launch; screens opened directly read it too.
		AppConfig.setScreenWidth(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				Class.forName(name.contains(".") ? name : "com.galvelor.ninered." + name));
		// The default "" splits into one empty pair, and its index of -1 skips it. A pair is split
		// at its first '=' only, so "url=a=b" puts "a=b" under the key url. Pairs with no key (eq
		// <= 0) are dropped, and every value is stored as a String.
		for (String pair : extras.split(",")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		build(intent);
	}

	@SuppressWarnings("unchecked")
	private void build(Intent intent) throws Exception {
		// The intent must be explicit: its component's class name is loaded and cast to an
		// Activity type for buildActivity.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle(3000);
		shoot(activity, type.getSimpleName());
	}

	/** Runs the main looper while the loaders' threads answer. */
	private void settle(long millis) throws InterruptedException {
		// The loop uses wall-clock time, not the looper clock. The loaders answer from real
		// threads that need real time to post back.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// This runs every main-looper task already due without moving the clock, then the
			// thread sleeps 100 ms so background threads can post more work.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// One last idle handles results posted during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void shoot(Activity activity, String label) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a width or height of zero, so a view that was never laid out
		// still gets a 1x1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		// With the NATIVE graphics mode set on the class, this draw fills in real pixels.
		decor.draw(new Canvas(bitmap));
		File file = new File(OUT, label + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("StartApp: wrote " + file.getPath());
	}
}
