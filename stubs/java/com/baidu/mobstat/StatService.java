// Stand-in for the Baidu mobile statistics SDK, written from the app's callers.
package com.baidu.mobstat;

import android.content.Context;

/** Statistics are dropped. */
public class StatService {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
