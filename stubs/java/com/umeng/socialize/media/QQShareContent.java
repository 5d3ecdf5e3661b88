// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.media;

/** What is shared to QQ: text d(), title a(String), image a(UMImage), link b(). */
public class QQShareContent implements UMediaObject {
	public String text;
	public String title;
	public UMImage image;
	public String url;

	public void d(String text) {
		this.text = text;
	}

	public void a(String title) {
		this.title = title;
	}

	public void a(UMImage image) {
		this.image = image;
	}

	public void b(String url) {
		this.url = url;
	}
}
