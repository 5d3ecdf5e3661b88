// Stand-in for the Umeng feedback SDK, written from the app's callers.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The feedback screen: hands over to a mail app (ACTION_SENDTO mailto:). */
public class l {
	private final Context context;

	public l(Context context) {
		this.context = context;
	}

	public void f() {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
	}
}
