// Stand-in for the Umeng push SDK, written from the app's callers.
package com.umeng.message;

import android.content.Context;

/** There is no push server here: starting the agent does nothing. */
public class PushAgent {
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
	}
}
