/*
 * Serializable product record with three constructor shapes: nine core fields, the same nine with
 * rpType in front, and an entry form that adds comment, update time, type, description, more and
 * shop. Core fields are fixed after construction except clickUrl. No constructor touches the
 * second-item fields, so they can only be filled through their setters after construction.
 */
package com.galvelor.ninered.model;

import java.io.Serializable;

/**
 * 商品（收藏、列表）。列表中每行可带第二件商品：second* 字段，hasSecond 表示第二件是否存在。
 */
public class Collect implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 when the object is built with a constructor that takes no rpType.
	 */
	private int rpType;
	private String id;
	private String title;
	private String imageUrl;
	private String price;
	private String originalPrice;
	private String discount;
	private String startDiscount;
	private String onSale;
	private String loveNumber;
	private String comment;
	private String updateTime;
	private String type;
	private String description;
	private String more;
	private String shop;
	/**
	 * The only core field with a setter; it stays null until setClickUrl is called.
	 */
	private String clickUrl;

	/**
	 * False by default. While it is false the second* strings are null and secondRpType is 0, so
	 * check it before reading them.
	 */
	private boolean hasSecond;
	private int secondRpType;
	private String secondId;
	private String secondTitle;
	private String secondImageUrl;
	private String secondPrice;
	private String secondOriginalPrice;
	private String secondDiscount;
	private String secondStartDiscount;
	private String secondOnSale;
	private String secondLoveNumber;

	/**
	 * Leaves rpType at 0 and comment, update time, type, description, more, shop and clickUrl
	 * null.
	 */
	public Collect(String id, String title, String imageUrl, String price,
			String originalPrice, String discount, String startDiscount,
			String onSale, String loveNumber) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.price = price;
		this.originalPrice = originalPrice;
		this.discount = discount;
		this.startDiscount = startDiscount;
		this.onSale = onSale;
		this.loveNumber = loveNumber;
	}

	/**
	 * Same as the nine-argument form, but also records rpType.
	 */
	public Collect(int rpType, String id, String title, String imageUrl,
			String price, String originalPrice, String discount,
			String startDiscount, String onSale, String loveNumber) {
		// Delegates so the nine shared fields are assigned in one place, then adds rpType.
		this(id, title, imageUrl, price, originalPrice, discount,
				startDiscount, onSale, loveNumber);
		this.rpType = rpType;
	}

	/** 值得买条目 */
	public Collect(String id, String title, String imageUrl, String price,
			String originalPrice, String comment, String updateTime,
			String type, String description, String more, String shop) {
		// Passes null for discount, start discount, on-sale and love number, so those getters
		// return null for entries built this way; rpType stays 0.
		this(id, title, imageUrl, price, originalPrice, null, null, null, null);
		this.comment = comment;
		this.updateTime = updateTime;
		this.type = type;
		this.description = description;
		this.more = more;
		this.shop = shop;
	}

	public int getRpType() {
		return rpType;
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

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public String getStartDiscount() {
		return startDiscount;
	}

	public String getOnSale() {
		return onSale;
	}

	public String getLoveNumber() {
		return loveNumber;
	}

	public String getComment() {
		return comment;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getMore() {
		return more;
	}

	public String getShop() {
		return shop;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	/**
	 * Returns the same imageUrl as getImageUrl; no separate share image is stored.
	 */
	public String getShareImageUrl() {
		return imageUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public boolean isHasSecond() {
		return hasSecond;
	}

	public void setHasSecond(boolean hasSecond) {
		// Setting this to true does not fill any second* field; each one must be set separately.
		this.hasSecond = hasSecond;
	}

	public int getSecondRpType() {
		return secondRpType;
	}

	public void setSecondRpType(int secondRpType) {
		this.secondRpType = secondRpType;
	}

	public String getSecondId() {
		return secondId;
	}

	public void setSecondId(String secondId) {
		this.secondId = secondId;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public void setSecondTitle(String secondTitle) {
		this.secondTitle = secondTitle;
	}

	public String getSecondImageUrl() {
		return secondImageUrl;
	}

	public void setSecondImageUrl(String secondImageUrl) {
		this.secondImageUrl = secondImageUrl;
	}

	public String getSecondPrice() {
		return secondPrice;
	}

	public void setSecondPrice(String secondPrice) {
		this.secondPrice = secondPrice;
	}

	public String getSecondOriginalPrice() {
		return secondOriginalPrice;
	}

	public void setSecondOriginalPrice(String secondOriginalPrice) {
		this.secondOriginalPrice = secondOriginalPrice;
	}

	public String getSecondDiscount() {
		return secondDiscount;
	}

	public void setSecondDiscount(String secondDiscount) {
		this.secondDiscount = secondDiscount;
	}

	public String getSecondStartDiscount() {
		return secondStartDiscount;
	}

	public void setSecondStartDiscount(String secondStartDiscount) {
		this.secondStartDiscount = secondStartDiscount;
	}

	public String getSecondOnSale() {
		return secondOnSale;
	}

	public void setSecondOnSale(String secondOnSale) {
		this.secondOnSale = secondOnSale;
	}

	public String getSecondLoveNumber() {
		return secondLoveNumber;
	}

	public void setSecondLoveNumber(String secondLoveNumber) {
		this.secondLoveNumber = secondLoveNumber;
	}

}
