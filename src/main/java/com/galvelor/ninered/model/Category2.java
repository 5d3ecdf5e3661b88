/*
 * Like Category, an immutable record of a name, an id and an int icon, plus an image URL string;
 * all four fields are set once in the constructor.
 */
package com.galvelor.ninered.model;

public class Category2 {

	private String name;
	private String id;
	private int icon;
	private String imageUrl;

	public Category2(String name, String id, int icon, String imageUrl) {
		this.name = name;
		this.id = id;
		this.icon = icon;
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public int getIcon() {
		return icon;
	}

	public String getImageUrl() {
		return imageUrl;
	}

}
