/*
 * Product record with numeric prices and discount, unlike Collect, which stores them as strings.
 * The seven-argument constructor sets the core fields. The ten-argument one chains to it and adds
 * start date, end date and item URL, which are otherwise null. Core fields have no setters, while
 * the second-item fields can only be filled through setters after construction.
 */
package com.galvelor.ninered.model;

/**
 * 商品。price 为折后价 (price_with_rate)，originalPrice 为原价 (price)；可带第二件商品 (second*)。
 */
public class Product {

	private String id;
	private String title;
	private String imageUrl;
	private String sales;
	private double originalPrice;
	private double price;
	/**
	 * Stored as given; the constructor does not derive it from price and originalPrice.
	 */
	private double discount;
	private String startDate;
	private String endDate;
	private String itemUrl;

	/**
	 * False by default. While it is false the second* strings are null and the numbers are 0.0,
	 * which cannot be told apart from a real zero price.
	 */
	private boolean hasSecond;
	private String secondId;
	private String secondTitle;
	private String secondImageUrl;
	private String secondSales;
	private double secondOriginalPrice;
	private double secondPrice;
	private double secondDiscount;

	public Product(String id, String title, String imageUrl, String sales,
			double originalPrice, double price, double discount) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.sales = sales;
		this.originalPrice = originalPrice;
		this.price = price;
		this.discount = discount;
	}

	public Product(String id, String title, String imageUrl, String sales,
			double originalPrice, double price, double discount,
			String startDate, String endDate, String itemUrl) {
		// Chains so the seven shared fields are assigned in one place.
		this(id, title, imageUrl, sales, originalPrice, price, discount);
		this.startDate = startDate;
		this.endDate = endDate;
		this.itemUrl = itemUrl;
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

	public String getSales() {
		return sales;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public double getPrice() {
		return price;
	}

	public double getDiscount() {
		return discount;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getItemUrl() {
		return itemUrl;
	}

	public boolean isHasSecond() {
		return hasSecond;
	}

	public void setHasSecond(boolean hasSecond) {
		this.hasSecond = hasSecond;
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

	public String getSecondSales() {
		return secondSales;
	}

	public void setSecondSales(String secondSales) {
		this.secondSales = secondSales;
	}

	public double getSecondOriginalPrice() {
		return secondOriginalPrice;
	}

	/** 原价 (price) */
	public void setSecondOriginalPrice(double secondOriginalPrice) {
		this.secondOriginalPrice = secondOriginalPrice;
	}

	public double getSecondPrice() {
		return secondPrice;
	}

	/** 折后价 (price_with_rate) */
	public void setSecondPrice(double secondPrice) {
		this.secondPrice = secondPrice;
	}

	public double getSecondDiscount() {
		return secondDiscount;
	}

	/**
	 * Stored as given, like secondPrice and secondOriginalPrice; nothing checks that the three are
	 * consistent.
	 */
	public void setSecondDiscount(double secondDiscount) {
		this.secondDiscount = secondDiscount;
	}
}
