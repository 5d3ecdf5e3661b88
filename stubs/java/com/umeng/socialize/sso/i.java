// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.sso;

import android.app.Activity;

/** QZone single sign-on. The stand-in shares through Android's chooser, which needs no login: i() adds nothing. */
public class i {
	public i(Activity activity, String appId, String appKey) {
	}

	public void i() {
	}
}
