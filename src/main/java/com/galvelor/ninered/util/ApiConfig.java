package com.galvelor.ninered.util;

/**
 * 所有服务器地址。基地址取自系统属性 ninered.api（默认 http://localhost:8099/）。
 * 调用方再追加 "&x=" 的地址已带 "?"。
 */
public class ApiConfig {

	public static final String BASE = System.getProperty("ninered.api", "http://localhost:8099/");

	/** 首页 */
	public static final String BANNER_URL = BASE + "banner.php?app=ninered";
	public static final String BANNER_LIST_URL = BASE + "banner_list.php?app=ninered";
	public static final String RP_LIST_URL = BASE + "rp_list.php?app=ninered";
	public static final String SWITCH_INFO_URL = BASE + "switch_info.php";
	public static final String DAY_SHOP_URL = BASE + "day_shop.php?one_day=";
	public static final String MATCH_WOMAN_URL = BASE + "match_woman.php";
	public static final String HUODONG_URL = BASE + "huodong.html";
	public static final String JU_GOODS_URL = BASE + "ju_goods.php";
	public static final String TB_GOODS_URL = BASE + "tb_goods.php";

	/** 启动、菜单、推荐 */
	public static final String AD_URL = BASE + "ad.php";
	public static final String APP_LIST_URL = BASE + "app_list.php";
	public static final String MENU_URL = BASE + "menu.php";
	public static final String STATE_URL = BASE + "state.php";
	public static final String SWITCH_STATE_URL = BASE + "switch_state.php";

	/** 商品与搜索 */
	public static final String PRODUCT_URL = BASE + "product.html?id=";
	public static final String CONTENT_URL = BASE + "content.php?id=";
	public static final String SEARCH_URL = BASE + "search.php?q=";
	public static final String TODAY_WEEK_URL = BASE + "today_week.php";
	public static final String PROMISE_URL = BASE + "promise.html";

	/** 值得买、团购 */
	public static final String ZHIDEMAI_URL = BASE + "zhidemai.php";
	public static final String TEAM_LIST_URL = BASE + "team_list.php";
	public static final String TEAM_PRODUCTS_URL = BASE + "team_products.php?code=";

	/** 分类 */
	public static final String CATEGORY_URL = BASE + "category.php";
	public static final String CATEGORY_LIST_URL = BASE + "category_list.php";
	public static final String CATEGORY_PRODUCTS_URL = BASE + "category_products.php?app=ninered";
	public static final String PRODUCT_LIST_URL = BASE + "product_list.php?app=ninered";

	/** 逛街 */
	public static final String SHOPPING_CATEGORY_URL = BASE + "shopping_category.php";

	/** 商城 */
	public static final String CLEARANCE_URL = BASE + "store_clearance.html";
	public static final String COSMETICS_URL = BASE + "store_cosmetics.html";
	public static final String DAILY_DEAL_URL = BASE + "store_daily_deal.html";
	public static final String LOTTERY_URL = BASE + "store_lottery.html";
	public static final String MOBILE_RECHARGE_URL = BASE + "store_mobile_recharge.html";
	public static final String MATERNITY_URL = BASE + "store_maternity.html";
	public static final String STYLE_SHOW_URL = BASE + "store_style_show.html";
	public static final String TEN_YUAN_URL = BASE + "store_ten_yuan.html";

	/** 设置、关于 */
	public static final String MERCHANT_URL = BASE + "merchant.html";
	public static final String FAQ_URL = BASE + "faq.html";
	public static final String UPDATE_URL = BASE + "update.html";
}
