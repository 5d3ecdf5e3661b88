/*
 * An immutable category with a name, an id and an icon that CategoryAdapter uses as a drawable
 * resource id.
 */
package com.galvelor.ninered.model;

public class Category {

	private String name;
	private String id;
	private int icon;

	public Category(String name, String id, int icon) {
		this.name = name;
		this.id = id;
		this.icon = icon;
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

}
