/*
 * On every click, builds a new instance of the fully qualified class l around the WebActivity and
 * calls its f method; no state is kept between clicks.
 */
package com.galvelor.ninered;

import android.view.View;

/**
 * 客服：打开反馈界面
 */
class WebKefuClickListener implements View.OnClickListener {
	final WebActivity activity;

	WebKefuClickListener(WebActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		new com.umeng.fb.l(activity).f();
	}
}
