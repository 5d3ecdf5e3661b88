// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.s;

/** Makes the share service: openShare hands the text, link and image to an ACTION_SEND chooser. */
public class a_2 {
	public static UMSocialService a(String descriptor) {
		return new Service();
	}

	static class Service implements UMSocialService, UMSocialService.Handlers {
		String text;
		String link;
		String image;

		public void a(String text) {
			this.text = text;
		}

		public void a(UMediaObject media) {
			if (media instanceof UMImage) {
				image = ((UMImage) media).url;
			} else if (media instanceof QQShareContent) {
				link = ((QQShareContent) media).url;
			}
		}

		public UMSocialService.Handlers c() {
			return this;
		}

		/** No sign-on screen is ever started, so no handler waits for a result. */
		public s a(int requestCode) {
			return null;
		}

		public void openShare(Activity activity, boolean forceLogin) {
			String body = link == null || (text != null && text.contains(link)) ? text : text + " " + link;
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, body);
			if (image != null) {
				send.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
			}
			activity.startActivity(Intent.createChooser(send, null));
		}
	}
}
