/*
 * Appends AboutActivity's key to a fixed URI and starts an intent with it. If starting fails, for
 * instance when no installed app handles that URI, the exception is caught and a short toast is
 * shown instead of crashing.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * 一键加群：hands the group key to QQ.
 */
class GroupClickListener implements View.OnClickListener {
	final AboutActivity activity;

	GroupClickListener(AboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
				+ activity.key));
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
		}
	}
}
