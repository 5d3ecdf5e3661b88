/*
 * Immutable menu entry: a title, a URL and an int icon. The title is the text TabbarRightHandler
 * shows in its list.
 */
package com.galvelor.ninered.model;

public class MenuItem {

	private String title;
	private String url;
	private int icon;

	public MenuItem(String title, String url, int icon) {
		this.title = title;
		this.url = url;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public int getIcon() {
		return icon;
	}

}
