/*
 * Serializable value for one category: a name, an id, an optional image URL and a mutable selected
 * marker. The name also serves as the search keyword.
 */
package com.galvelor.ninered.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String id;
	private String imageUrl;
	/**
	 * This is an int, not a boolean. It stays 0 because no constructor sets it, and only
	 * setSelected changes it.
	 */
	private int selected;

	/**
	 * Leaves imageUrl null, so getImageUrl returns null for categories built this way.
	 */
	public CategoryItem(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public CategoryItem(String name, String id, String imageUrl) {
		this.name = name;
		this.id = id;
		this.imageUrl = imageUrl;
	}

	public String getName() {
		return name;
	}

	/** 搜索关键字即名称 */
	public String getKeyword() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
