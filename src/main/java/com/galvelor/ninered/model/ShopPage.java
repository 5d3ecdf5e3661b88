/*
 * Holds a shop's details, a page of its goods, or both, depending on the constructor used. The
 * four constructors fill different subsets: page numbers with goods; an end marker with goods;
 * shop details with paging and goods; shop details with two extra images but no goods. Every field
 * a constructor skips stays null, so readers must know which shape they hold.
 */
package com.galvelor.ninered.model;

import java.util.List;

public class ShopPage {

	private String suid;
	private String scid;
	private String shopUrl;
	private String shopTitle;
	private String shopLogo;
	private String shopShortTitle;
	private String shopDesc;
	private String shopImg;
	private String shopLowDiscount;
	private String shopMessage;
	private String shopDateMessage;
	private String shopImg1;
	private String shopImg2;
	private String page;
	private String pageSize;
	private String totalPage;
	/**
	 * A string marker rather than a boolean; only the two-argument constructor sets it.
	 */
	private String isEnd;
	/**
	 * Stored by reference; getGoods returns this same list, not a copy.
	 */
	private List<Collect> goods;

	/**
	 * Leaves all shop fields, pageSize and isEnd null.
	 */
	public ShopPage(String page, String totalPage, List<Collect> goods) {
		this.page = page;
		this.totalPage = totalPage;
		this.goods = goods;
	}

	/**
	 * Here paging is given only as isEnd; page, totalPage and pageSize stay null.
	 */
	public ShopPage(String isEnd, List<Collect> goods) {
		this.isEnd = isEnd;
		this.goods = goods;
	}

	/**
	 * Full shop page: shopImg1, shopImg2 and isEnd stay null.
	 */
	public ShopPage(String suid, String scid, String shopUrl, String shopTitle, String shopLogo, String shopShortTitle, String shopDesc, String shopImg, String shopLowDiscount, String shopMessage, String shopDateMessage, String page, String pageSize, String totalPage, List<Collect> goods) {
		this.suid = suid;
		this.scid = scid;
		this.shopUrl = shopUrl;
		this.shopTitle = shopTitle;
		this.shopLogo = shopLogo;
		this.shopShortTitle = shopShortTitle;
		this.shopDesc = shopDesc;
		this.shopImg = shopImg;
		this.shopLowDiscount = shopLowDiscount;
		this.shopMessage = shopMessage;
		this.shopDateMessage = shopDateMessage;
		this.page = page;
		this.pageSize = pageSize;
		this.totalPage = totalPage;
		this.goods = goods;
	}

	/**
	 * Shop header only: goods and all paging fields stay null, so callers of getGoods must handle
	 * null.
	 */
	public ShopPage(String suid, String scid, String shopUrl, String shopTitle, String shopLogo, String shopShortTitle, String shopDesc, String shopImg, String shopLowDiscount, String shopMessage, String shopDateMessage, String shopImg1, String shopImg2) {
		this.suid = suid;
		this.scid = scid;
		this.shopUrl = shopUrl;
		this.shopTitle = shopTitle;
		this.shopLogo = shopLogo;
		this.shopShortTitle = shopShortTitle;
		this.shopDesc = shopDesc;
		this.shopImg = shopImg;
		this.shopLowDiscount = shopLowDiscount;
		this.shopMessage = shopMessage;
		this.shopDateMessage = shopDateMessage;
		this.shopImg1 = shopImg1;
		this.shopImg2 = shopImg2;
	}

	public String getSuid() {
		return suid;
	}

	public String getScid() {
		return scid;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public String getShopTitle() {
		return shopTitle;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getShopShortTitle() {
		return shopShortTitle;
	}

	public String getShopDesc() {
		return shopDesc;
	}

	public String getShopImg() {
		return shopImg;
	}

	public String getShopLowDiscount() {
		return shopLowDiscount;
	}

	public String getShopMessage() {
		return shopMessage;
	}

	public String getShopDateMessage() {
		return shopDateMessage;
	}

	public String getShopImg1() {
		return shopImg1;
	}

	public String getShopImg2() {
		return shopImg2;
	}

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public String getIsEnd() {
		return isEnd;
	}

	public List<Collect> getGoods() {
		return goods;
	}

}
