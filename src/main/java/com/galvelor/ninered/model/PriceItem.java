/*
 * Immutable product entry with id, title, image URL and price. The price is kept as the string
 * given, with no parsing or formatting.
 */
package com.galvelor.ninered.model;

public class PriceItem {

	private String id;
	private String title;
	private String imageUrl;
	private String price;

	public PriceItem(String id, String title, String imageUrl, String price) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}

}
