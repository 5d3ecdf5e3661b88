/*
 * A read-only record of a banner's image URL, link URL, title and optional tag.
 */
package com.galvelor.ninered.model;

public class Banner {

	private String imageUrl;
	private String linkUrl;
	private String title;
	private String tag;

	/**
	 * This constructor leaves tag null; the four-argument constructor is needed when a tag is
	 * wanted.
	 */
	public Banner(String imageUrl, String linkUrl, String title) {
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.title = title;
	}

	public Banner(String imageUrl, String linkUrl, String title, String tag) {
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.title = title;
		this.tag = tag;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getTag() {
		return tag;
	}

}
