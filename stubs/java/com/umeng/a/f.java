// Stand-in for the Umeng analytics / online-config SDK, written from the app's callers.
package com.umeng.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Page and event statistics are dropped; online config answers from an empty map (null). */
public class f {
	private static final Map<String, String> CONFIG = new HashMap<String, String>();

	public static void a(String page) {
	}

	public static void b(String page) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void b(Context context, String event) {
	}

	public static void b(Context context, String event, String label) {
	}

	public static void d(boolean enabled) {
	}

	/** Fetches the online config: there is no config server, so nothing changes. */
	public static void d(Context context) {
	}

	/** The online config value for key, or null when none is held. */
	public static String e(Context context, String key) {
		return CONFIG.get(key);
	}
}
