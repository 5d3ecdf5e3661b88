/*
 * Hands any download the web page starts to DownloadApkService. It shows a long toast, starts the
 * service with the download URL, and closes the web screen.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.galvelor.ninered.myservice.DownloadApkService;

class WebDownloadListener implements DownloadListener {

	final WebActivity activity;
	
	WebDownloadListener(WebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Toast.makeText(activity, "后台下载开始……", Toast.LENGTH_LONG).show();
		Intent i = new Intent(activity, DownloadApkService.class);
		i.putExtra("url", url);
		activity.startService(i);
		// The activity finishes right after the service is started, so the download carries on in
		// the service without this screen.
		activity.finish();
	}

}
