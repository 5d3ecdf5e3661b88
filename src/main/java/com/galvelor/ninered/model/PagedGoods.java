/*
 * One page of goods results: the current page and the total page count as strings, plus the list
 * of Collect rows, stored by reference.
 */
package com.galvelor.ninered.model;

import java.util.List;

public class PagedGoods {

	private String page;
	private String totalPage;
	private List<Collect> goods;

	public PagedGoods(String page, String totalPage, List<Collect> goods) {
		this.page = page;
		this.totalPage = totalPage;
		this.goods = goods;
	}

	public String getPage() {
		return page;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public List<Collect> getGoods() {
		return goods;
	}

}
