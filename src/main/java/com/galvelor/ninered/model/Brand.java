/*
 * An immutable brand record that holds code, logos, banner URL, brand id, name and discount, all
 * as strings. TeamAdapter shows the name, discount and banner, and TeamClickListener passes the
 * name and code on.
 */
package com.galvelor.ninered.model;

public class Brand {

	private String code;
	private String logo;
	private String smallLogo;
	private String bannerUrl;
	private String brandId;
	private String name;
	private String discount;

	public Brand(String code, String logo, String smallLogo, String bannerUrl, String brandId, String name, String discount) {
		this.code = code;
		this.logo = logo;
		this.smallLogo = smallLogo;
		this.bannerUrl = bannerUrl;
		this.brandId = brandId;
		this.name = name;
		this.discount = discount;
	}

	public String getCode() {
		return code;
	}

	public String getLogo() {
		return logo;
	}

	public String getSmallLogo() {
		return smallLogo;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getName() {
		return name;
	}

	public String getDiscount() {
		return discount;
	}

}
