// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.media;

import android.content.Context;

/** A share image, by URL or by drawable resource. */
public class UMImage implements UMediaObject {
	public final String url;
	public final int resId;

	public UMImage(Context context, String url) {
		this.url = url;
		this.resId = 0;
	}

	public UMImage(Context context, int resId) {
		this.url = null;
		this.resId = resId;
	}
}
