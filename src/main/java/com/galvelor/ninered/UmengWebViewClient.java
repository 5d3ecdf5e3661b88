/*
 * Decides how links inside the UmengWebActivity page are handled and drives its progress bar. http
 * and https links stay in the same WebView, while any other scheme is handed to the system and
 * closes the page.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UmengWebViewClient extends WebViewClient {

	final UmengWebActivity activity;
	
	UmengWebViewClient(UmengWebActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		Uri uri = Uri.parse(url);
		// A non-web scheme goes to an ACTION_VIEW intent. The activity is finished only if
		// startActivity does not throw; any exception is ignored and the page stays open.
		if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
            Intent it = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(it);
                activity.finish();
            } catch (Exception ex) {}
		} else {
			
			// An http or https URL that contains "tel:" anywhere is not loaded. Because true is
			// returned, the WebView does not load it on its own either.
			if (url.indexOf("tel:") < 0) {
				view.loadUrl(url);
			}
		}
        
        return true;
	}
    
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
}
