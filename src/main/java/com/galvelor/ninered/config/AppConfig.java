/*
 * Holds app-wide UI state in static fields that any screen can set and read: the screen width, a
 * network flag, and the bottom RadioGroup, TabHost and SlidingMenu. Nothing is set here, so until
 * a caller sets them the width reads 0, the flag false and the views null.
 */
package com.galvelor.ninered.config;

import android.widget.RadioGroup;
import android.widget.TabHost;

import com.galvelor.ninered.myview.SlidingMenu;

/**
 * 全局界面配置：屏幕宽度、网络状态、底部标签组、TabHost 与侧滑菜单。
 */
public class AppConfig {

	private static int screenWidth;
	private static boolean networkOpened;
	private static RadioGroup radioGroup;
	private static TabHost tabHost;
	private static SlidingMenu slidingMenu;

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int width) {
		screenWidth = width;
	}

	/** 列表项（图片）宽度：屏幕宽度的一半 */
	public static int getItemWidth() {
		// This uses integer division: a width of 1080 gives 540, and 721 gives 360. Before
		// setScreenWidth is called, it returns 0.
		return screenWidth / 2;
	}

	public static boolean isNetworkOpened() {
		return networkOpened;
	}

	public static void setNetworkOpened(boolean opened) {
		networkOpened = opened;
	}

	public static RadioGroup getRadioGroup() {
		return radioGroup;
	}

	public static void setRadioGroup(RadioGroup group) {
		radioGroup = group;
	}

	public static TabHost getTabHost() {
		return tabHost;
	}

	public static void setTabHost(TabHost host) {
		tabHost = host;
	}

	public static SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public static void setSlidingMenu(SlidingMenu menu) {
		slidingMenu = menu;
	}
}
