/*
 * Immutable snapshot of a join record. It combines the joined state and status, a contact phone,
 * the item's title, image and prices, several counters, and a list of start times. Every value is
 * a string kept as given, with no parsing here.
 */
package com.galvelor.ninered.model;

public class JoinInfo {

	/**
	 * isJoin and read hold flag-like values as strings, not booleans, so nothing here interprets
	 * them.
	 */
	private String isJoin;
	private String status;
	private String phone;
	private String id;
	private String title;
	private String imageUrl;
	private String originalPrice;
	private String price;
	private String itemCount;
	private String joinNum;
	private String times;
	private String read;
	/**
	 * The array is stored and returned by reference. Changes a caller makes through the
	 * constructor argument or through getStartTimes therefore show up in this object.
	 */
	private String[] startTimes;

	public JoinInfo(String isJoin, String status, String phone, String id, String title, String imageUrl, String originalPrice, String price, String itemCount, String joinNum, String times, String read, String[] startTimes) {
		this.isJoin = isJoin;
		this.status = status;
		this.phone = phone;
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.originalPrice = originalPrice;
		this.price = price;
		this.itemCount = itemCount;
		this.joinNum = joinNum;
		this.times = times;
		this.read = read;
		this.startTimes = startTimes;
	}

	public String getIsJoin() {
		return isJoin;
	}

	public String getStatus() {
		return status;
	}

	public String getPhone() {
		return phone;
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

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getItemCount() {
		return itemCount;
	}

	public String getJoinNum() {
		return joinNum;
	}

	public String getTimes() {
		return times;
	}

	public String getRead() {
		return read;
	}

	public String[] getStartTimes() {
		return startTimes;
	}

}
