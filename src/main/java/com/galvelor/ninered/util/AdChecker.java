package com.galvelor.ninered.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.content.Context;
import android.content.pm.PackageManager;

public class AdChecker {

	/** 该包名的应用是否已安装 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 广告的应用已安装时不再显示广告 */
	public static boolean shouldHide(Context context, String packageName) {
		return isInstalled(context, packageName);
	}

	public static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
