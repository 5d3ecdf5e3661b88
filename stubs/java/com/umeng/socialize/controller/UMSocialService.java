// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.s;

/** The share service: share text a(String), media a(UMediaObject), the share panel openShare. */
public interface UMSocialService {
	void a(String text);

	void a(UMediaObject media);

	/** The sign-on handlers, by the request code of the login screen they started. */
	Handlers c();

	void openShare(Activity activity, boolean forceLogin);

	interface Handlers {
		s a(int requestCode);
	}
}
