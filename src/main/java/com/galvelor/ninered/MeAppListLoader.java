package com.galvelor.ninered;

import java.util.List;

import com.galvelor.ninered.model.AppInfo;

/**
 * Reads the app list on a worker thread and always sends 1002 with the list as msg.obj, which
 * MeHandler turns into the recommendation screen.
 */
class MeAppListLoader implements Runnable {

	final MeActivity activity;

	MeAppListLoader(MeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<AppInfo> list = null;
		try {
			list = activity.parser.loadAppList(activity);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// 读取失败时 list 为 null，推荐界面显示无数据
		activity.handler.sendMessage(activity.handler.obtainMessage(1002, list));
	}
}
