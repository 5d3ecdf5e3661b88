/*
 * An immutable Serializable record of an app entry: id, name, description, package name, URL, icon
 * URL, switch and points. All fields are strings, set once in the constructor and read through
 * getters.
 */
package com.galvelor.ninered.model;

import java.io.Serializable;

public class AppInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	private String packageName;
	private String url;
	private String iconUrl;
	private String appSwitch;
	private String points;

	public AppInfo(String id, String name, String description, String packageName, String url, String iconUrl, String appSwitch, String points) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.packageName = packageName;
		this.url = url;
		this.iconUrl = iconUrl;
		this.appSwitch = appSwitch;
		this.points = points;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getUrl() {
		return url;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getAppSwitch() {
		return appSwitch;
	}

	public String getPoints() {
		return points;
	}

}
