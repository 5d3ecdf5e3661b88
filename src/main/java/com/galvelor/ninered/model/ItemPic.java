/*
 * Immutable holder for one picture entry: its image URL, love count, content id and count. All
 * values are strings kept exactly as given and are exposed only through getters.
 */
package com.galvelor.ninered.model;

public class ItemPic {

	private String imageUrl;
	private String love;
	private String contentId;
	private String count;

	public ItemPic(String imageUrl, String love, String contentId, String count) {
		this.imageUrl = imageUrl;
		this.love = love;
		this.contentId = contentId;
		this.count = count;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLove() {
		return love;
	}

	public String getContentId() {
		return contentId;
	}

	public String getCount() {
		return count;
	}

}
