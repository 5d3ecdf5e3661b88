// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.sso;

import android.content.Intent;

/** A single-sign-on handler that takes the result of the login screen it started. */
public interface s {
	void a(int requestCode, int resultCode, Intent data);
}
