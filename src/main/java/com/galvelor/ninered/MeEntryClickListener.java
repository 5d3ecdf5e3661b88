package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

/**
 * Routes clicks by view id. Three entries open a screen directly, while the recommendation entry
 * only starts a background load, and its screen opens when that load reports back. Other ids do
 * nothing.
 */
class MeEntryClickListener implements View.OnClickListener {

	final MeActivity activity;

	MeEntryClickListener(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.me_collect:
			activity.startActivity(new Intent(activity, CollectActivity.class));
			break;
		case R.id.me_tip:
			activity.startActivity(new Intent(activity, TipActivity.class));
			break;
		case R.id.me_tuijian:
			// 推荐列表在后台线程读取，MeHandler 再打开推荐界面
			new Thread(new MeAppListLoader(activity)).start();
			break;
		case R.id.me_set:
			activity.startActivity(new Intent(activity, SetActivity.class));
			break;
		}
	}
}
