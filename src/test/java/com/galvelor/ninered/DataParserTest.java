/*
 * DataParser's loaders are called the way the screens call them, with ctx as the Robolectric
 * application and bodies registered with Backend. The tests check several things: field mapping,
 * the pairing of items two per row, the paging fields, the flag, is_end and isNull gates, null on
 * missing or empty data, and the cases that throw JSONException. serve lets fixtures use single
 * quotes. goods builds one goods object whose values all derive from its id.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.cache.FileCacheCleaner;
import com.galvelor.ninered.model.AppInfo;
import com.galvelor.ninered.model.Banner;
import com.galvelor.ninered.model.Category;
import com.galvelor.ninered.model.CategoryItem;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.model.PagedGoods;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.model.ShopPage;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.parser.IndexTables;
import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataParser's loaders as the screens call them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataParserTest {

	private Application ctx;
	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own parser.
	 */
	private final DataParser parser = new DataParser();

	@Before
	public void setUp() {
		Backend.clear();
		ctx = RuntimeEnvironment.getApplication();
	}

	/** Serves the body (single quotes stand for double quotes). */
	private static void serve(String url, String json) {
		// Every single quote becomes a double quote, so a fixture cannot hold a literal single
		// quote.
		Backend.put(url, json.replace('\'', '"'));
	}

	/**
	 * goods("num_iid", "t1", "") gives title "tt1", pic_url "pt1", new_price "1t1" and old_price
	 * "2t1". A non-empty extra must start with a comma, because it is appended before the closing
	 * brace.
	 */
	private static String goods(String key, String id, String extra) {
		return "{'" + key + "':'" + id + "','title':'t" + id + "','pic_url':'p" + id
				+ "','new_price':'1" + id + "','old_price':'2" + id + "','discount':'5'" + extra + "}";
	}

	@Test
	public void plainListsMapTheirFields() throws Exception {
		// A boolean true flag passes. Each banner's url becomes its link, and no image URL is set.
		serve(ApiConfig.BANNER_URL, "{'flag':true,'data':[{'url':'u1','title':'b1'},{'url':'u2','title':'b2'}]}");
		List<Banner> banners = parser.loadBanners(ctx);
		assertEquals(2, banners.size());
		assertNull(banners.get(1).getImageUrl());
		assertEquals("u2", banners.get(1).getLinkUrl());

		// Here the flag is the string 'true', which also passes. iphoneimg becomes the image and
		// link becomes the link.
		serve(ApiConfig.BANNER_LIST_URL, "{'flag':'true','data':[{'iphoneimg':'i','link':'l','title':'t'}]}");
		assertEquals("l", parser.loadBannerList(ctx, ApiConfig.BANNER_LIST_URL).get(0).getLinkUrl());
		assertEquals("i", parser.loadBannersFrom(ctx, ApiConfig.BANNER_LIST_URL).get(0).getImageUrl());

		serve(ApiConfig.ZHIDEMAI_URL, "{'data':[{'num_iid':'7','title':'T','title_B':'New','discribe':'Arrival','more':'0','source':'tmall'}]}");
		Collect z = parser.loadGoodsList(ctx, ApiConfig.ZHIDEMAI_URL).get(0);
		// The description joins title_B and discribe ("New" + "Arrival"). A missing type reads as
		// an empty string.
		assertEquals("NewArrival", z.getDescription());
		assertEquals("", z.getType());
		assertEquals("0", z.getMore());
		assertEquals("tmall", z.getShop());

		serve(ApiConfig.TEAM_PRODUCTS_URL + "c1", "{'data':[{'item_id':'9','title':'t','pic_path':'p','sold':1234567,"
				+ "'price':20.0,'price_with_rate':9.9,'discount':4.9,'start_date':'s','end_date':'e','item_url':'u'}]}");
		Product p = parser.loadSoldItems(ctx, ApiConfig.TEAM_PRODUCTS_URL + "c1").get(0);
		// The numeric sold value 1234567 comes back as the plain string "1234567". price_with_rate
		// becomes the price, and price becomes the original price.
		assertEquals("1234567", p.getSales());
		assertEquals(9.9, p.getPrice(), 0.001);
		assertEquals(20.0, p.getOriginalPrice(), 0.001);

		String[] tables = new IndexTables().getTables();
		serve(ApiConfig.CATEGORY_LIST_URL, "{'" + tables[3] + "':[{'name':'n0','cid':'c0'},{'name':'n1','cid':'c1'}]}");
		// The array is read under table name 3. Each category's icon is the discount index entry
		// at its position, so cats.get(1) uses entry 1. Type 7 with the same body yields null.
		List<Category> cats = parser.loadCategoryByType(ctx, ApiConfig.CATEGORY_LIST_URL, tables[3], 3);
		assertEquals("c1", cats.get(1).getId());
		assertEquals(new IndexTables().getDiscountIndex()[1], cats.get(1).getIcon());
		assertNull(parser.loadCategoryByType(ctx, ApiConfig.CATEGORY_LIST_URL, tables[3], 7));

		serve(ApiConfig.MENU_URL, "{'menu':['连衣裙','T恤']}");
		assertEquals("T恤", parser.loadMenu(ApiConfig.MENU_URL, ctx).get(1).getTitle());

		// The four arrays become two groups. The first two arrays are joined into group 0 (a, then
		// b), and the two empty arrays give a null group 1.
		serve(ApiConfig.SHOPPING_CATEGORY_URL, "[[{'name':'a','vid':'1','img':'x'}],[{'name':'b','vid':'2','img':'y'}],[],[]]");
		List<List<CategoryItem>> groups = parser.loadCategoryGroups(ApiConfig.SHOPPING_CATEGORY_URL, ctx);
		assertEquals(2, groups.size());
		assertEquals("b", groups.get(0).get(1).getName());
		assertNull(groups.get(1));

		serve(ApiConfig.SWITCH_INFO_URL, "{'Switch':'on','continue':'c'}");
		assertEquals("on", parser.loadSwitchInfo(ctx, ApiConfig.SWITCH_INFO_URL).getSwitchValue());
		// A missing open time reads as an empty string.
		assertEquals("", parser.loadSwitchInfo(ctx, ApiConfig.SWITCH_INFO_URL).getOpenTime());
		serve(ApiConfig.STATE_URL, "{'state':true}");
		assertTrue(parser.loadState(ctx));
		// loadSwitchState reports false even after state true has been served.
		assertFalse(parser.loadSwitchState(ctx));
	}

	@Test
	public void pairsTwoPerRowWithOddCount() throws Exception {
		String rp = "{'list':[";
		for (int i = 0; i < 3; i++) {
			// rp_type is written as the number 10 followed by i, giving 100, 101 and 102.
			rp += (i > 0 ? "," : "") + "{'rp_type':10" + i + ",'num_iid':'" + i + "','title':'t','pic_url':'p','now_price':'1',"
					+ "'origin_price':'2','discount':'5','start_discount':'s','is_onsale':'1','total_love_number':'" + i + "'}";
		}
		serve(ApiConfig.RP_LIST_URL, rp + "]}");
		List<Collect> rows = parser.loadRpList(ApiConfig.RP_LIST_URL, ctx);
		// Three items pair into two rows. Row 0 holds item 0, with item 1's rp_type (101) and love
		// number ("1") as its second. Row 1 holds item 2 alone.
		assertEquals(2, rows.size());
		assertTrue(rows.get(0).isHasSecond());
		assertEquals(101, rows.get(0).getSecondRpType());
		assertEquals("1", rows.get(0).getSecondLoveNumber());
		assertEquals("2", rows.get(1).getId());
		assertFalse(rows.get(1).isHasSecond());

		String url = ApiConfig.CATEGORY_PRODUCTS_URL + "&cat=7";
		serve(url, "{'list':[{'item_id':'a','title':'t','pic_path':'p','sold':'3','price':2,'price_with_rate':1,'discount':5},"
				+ "{'item_id':'b','title':'t','pic_path':'p','sold':'4','price':2,'price_with_rate':1.5,'discount':7.5},"
				+ "{'item_id':'c','title':'t','pic_path':'p','sold':'5','price':2,'price_with_rate':1,'discount':5}]}");
		// loadItemsWithRate pairs the same way: a and b share row 0, and c is alone in row 1.
		List<Product> products = parser.loadItemsWithRate(ctx, url);
		assertEquals(2, products.size());
		assertEquals("b", products.get(0).getSecondId());
		assertEquals(1.5, products.get(0).getSecondPrice(), 0.001);
		assertEquals("c", products.get(1).getId());
		assertFalse(products.get(1).isHasSecond());
	}

	@Test
	public void pagedLoadersCarryPagingInfo() throws Exception {
		String url = ApiConfig.DAY_SHOP_URL + "0";
		serve(url, "{'data':[{'id':'1','title':'t','img':'i','new_price':'1','price':'2','discount':'5'}],"
				+ "'info':{'page':'1','total_page':'4'}}");
		// page and total_page come back as strings, and img becomes the image URL.
		PagedGoods paged = parser.loadPagedGoods(url, ctx);
		assertEquals("1", paged.getPage());
		assertEquals("4", paged.getTotalPage());
		assertEquals("i", paged.getGoods().get(0).getImageUrl());

		serve(ApiConfig.BASE + "pic", "{'data':[" + goods("id", "1", ",'pic':'x'") + "],'info':{'page':'2','total':'3'}}");
		// This loader takes the total page count from the key 'total'.
		ShopPage pic = parser.loadPagedGoodsPic(ApiConfig.BASE + "pic", ctx);
		assertEquals("3", pic.getTotalPage());

		serve(ApiConfig.BASE + "shop", "{'items':[" + goods("num_iid", "1", "") + "," + goods("num_iid", "2", "") + "],'info':{"
				+ "'suid':'s','scid':'c','shop_url':'u','shop_title':'st','shop_logo':'l','shop_short_title':'sh',"
				+ "'shop_desc':'d','shop_img':'i','shop_low_discount':'1','page':'1','pageSize':'20','totalPage':'9'}}");
		// The shop fields come from info, and the goods are paired, so item 2's title sits in row
		// 0 as the second title.
		ShopPage shop = parser.loadEndablePage(ApiConfig.BASE + "shop", "items", ctx);
		assertEquals("st", shop.getShopTitle());
		assertEquals("20", shop.getPageSize());
		assertEquals("t2", shop.getGoods().get(0).getSecondTitle());

		serve(ApiConfig.BASE + "c3", "{'items':[" + goods("num_iid", "1", "") + "],'info':{'c3_id':'c3','page':'5','total_page':'6'}}");
		// scid comes from c3_id, and the total page count from total_page.
		ShopPage c3 = parser.loadC3Page(ApiConfig.BASE + "c3", "items", ctx);
		assertEquals("c3", c3.getScid());
		assertEquals("6", c3.getTotalPage());
	}

	@Test
	public void flagIsEndAndIsNullRules() throws Exception {
		// loadBanners returns null when the flag is missing or is anything other than true.
		serve(ApiConfig.BANNER_URL, "{'data':[{'url':'u','title':'t'}]}");
		assertNull(parser.loadBanners(ctx));
		serve(ApiConfig.BANNER_URL, "{'flag':'no','data':[{'url':'u','title':'t'}]}");
		assertNull(parser.loadBanners(ctx));
		serve(ApiConfig.BANNER_LIST_URL, "{'flag':false,'data':[{'iphoneimg':'i','link':'l','title':'t'}]}");
		assertNull(parser.loadBannerList(ctx, ApiConfig.BANNER_LIST_URL));
		// loadBannerList returns null for a false flag but throws JSONException when the flag key
		// is absent.
		serve(ApiConfig.BANNER_LIST_URL, "{'data':[]}");
		try {
			parser.loadBannerList(ctx, ApiConfig.BANNER_LIST_URL);
			fail();
		} catch (JSONException expected) {
		}

		String item = "{'item_id':'1','title':'t','pic_path':'p','price_with_rate':'1','price':'2','discount':'5'}";
		// An is_end of '1' makes the page null. An is_end of '0' gives a page whose price is taken
		// from price_with_rate.
		serve(ApiConfig.BASE + "page", "{'is_end':'1','list':[" + item + "]}");
		assertNull(parser.loadShopPage(ApiConfig.BASE + "page", "list", ctx));
		serve(ApiConfig.BASE + "page", "{'is_end':'0','list':[" + item + "]}");
		ShopPage page = parser.loadShopPage(ApiConfig.BASE + "page", "list", ctx);
		assertEquals("0", page.getIsEnd());
		assertEquals("1", page.getGoods().get(0).getPrice());

		// An isNull of '1' makes the app list null.
		serve(ApiConfig.APP_LIST_URL, "{'isNull':'1','data':[]}");
		assertNull(parser.loadAppList(ctx));
	}

	@Test
	public void hotGoodsMergeTbBeforeJu() throws Exception {
		// With only the TB source served, loadHotGoods returns null.
		serve(ApiConfig.TB_GOODS_URL, "{'data':[" + goods("num_iid", "t0", ",'dayClicks':'1'") + "]}");
		assertNull(parser.loadHotGoods(ctx));
		Backend.clear();
		// Both the served bodies and the file cache are emptied, so neither the TB source nor a
		// stored copy of its body reaches the JU-only load.
		new FileCacheCleaner(ctx).clear();
		serve(ApiConfig.JU_GOODS_URL, "{'data':[" + goods("num_iid", "j1", ",'dayClicks':'9'") + "]}");
		List<Collect> onlyJu = parser.loadHotGoods(ctx);
		assertEquals(1, onlyJu.size());
		// The love number of hot goods comes from dayClicks.
		assertEquals("9", onlyJu.get(0).getLoveNumber());

		serve(ApiConfig.TB_GOODS_URL, "{'data':[" + goods("num_iid", "t1", ",'dayClicks':'1'") + ","
				+ goods("num_iid", "t2", ",'dayClicks':'2'") + "]}");
		// TB items come first and are paired: t1 and t2 share row 0, and j1 fills row 1.
		List<Collect> rows = parser.loadHotGoods(ctx);
		assertEquals(2, rows.size());
		assertEquals("t1", rows.get(0).getId());
		assertEquals("t2", rows.get(0).getSecondId());
		assertEquals("j1", rows.get(1).getId());

		// In loadFlag's result, the empty second half of row 0 and the love number of row 1 are
		// both "-1".
		List<Collect> flagged = parser.loadFlag(ctx);
		assertEquals("-1", flagged.get(0).getSecondOnSale());
		assertEquals("-1", flagged.get(1).getLoveNumber());
		assertEquals("9", parser.loadDayClickGoods(ctx).get(0).getLoveNumber());
	}

	@Test
	public void appListLeavesOutInstalledAndSwitchedOffApps() throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.installed";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		shadowOf(ctx.getPackageManager()).installPackage(info);
		String apps = "";
		// Each row gives package, app_os and app_switch. Only com.example.new passes: the first is
		// installed, the second has app_os 1, and the third has app_switch 0.
		String[][] rows = { { "com.example.installed", "0", "1" }, { "com.example.ios", "1", "1" },
				{ "com.example.off", "0", "0" }, { "com.example.new", "0", "1" } };
		for (String[] r : rows) {
			apps += (apps.length() > 0 ? "," : "") + "{'app_packagename':'" + r[0] + "','app_os':'" + r[1] + "','app_switch':'" + r[2]
					+ "','app_id':'1','app_name':'n','app_description':'d','app_url':'u','app_image':'i','app_points':'0'}";
		}
		serve(ApiConfig.APP_LIST_URL, "{'isNull':'0','data':[" + apps + "]}");
		List<AppInfo> list = parser.loadAppList(ctx);
		assertEquals(1, list.size());
		assertEquals("com.example.new", list.get(0).getPackageName());

		// The substring ends at the first "}," and keeps only the installed app's object. Once it
		// is filtered out, the list is null rather than empty.
		serve(ApiConfig.APP_LIST_URL, "{'isNull':'0','data':[" + apps.substring(0, apps.indexOf("},") + 1) + "]}");
		assertNull(parser.loadAppList(ctx));
		assertTrue(AdChecker.shouldHide(ctx, "com.example.installed"));
	}

	@Test
	public void advertisementFallsBackToAppId10086() throws Exception {
		// The only entry with app_id 7 has brand 1. The 10086 and 5 entries have brand 2.
		String ads = "{'list':["
				+ "{'app_id':'7','brand':'1','img':'i0','url':'u0','advertisement':'a0','packagename':'p0'},"
				+ "{'app_id':'10086','brand':'2','img':'i1','url':'u1','advertisement':'a1','packagename':'p1'},"
				+ "{'app_id':'5','brand':'2','img':'i2','url':'u2','advertisement':'a2','packagename':'p2'}]}";
		serve(ApiConfig.AD_URL, ads);
		// Id 5 matches its own entry, and the entry's packagename is returned as the tag.
		Banner own = parser.loadAdvertisement(ctx, "5");
		assertEquals("u2", own.getLinkUrl());
		assertEquals("p2", own.getTag());
		// For id 7 the result is the 10086 entry. An empty id gives null, and so does id 7 once no
		// 10086 entry exists.
		assertEquals("a1", parser.loadAdvertisement(ctx, "7").getTitle());
		assertNull(parser.loadAdvertisement(ctx, ""));
		serve(ApiConfig.AD_URL, ads.replace("10086", "10010"));
		assertNull(parser.loadAdvertisement(ctx, "7"));
	}

	@Test
	public void searchWordsAndContentAreSaved() throws Exception {
		serve(ApiConfig.TODAY_WEEK_URL, "{'today':['a','b'],'week':[]}");
		List<List<CategoryItem>> tw = parser.loadTodayAndWeek(ctx);
		// Each today word's id is its index in the list, so "b" gets "1". An empty week array
		// gives an empty list, not null.
		assertEquals("1", tw.get(0).get(1).getId());
		assertEquals("b", tw.get(0).get(1).getKeyword());
		assertEquals(0, tw.get(1).size());

		// The search URL ends with the keyword encoded by AdChecker.encode, and each result string
		// becomes an item name.
		serve(ApiConfig.SEARCH_URL + AdChecker.encode("连衣裙"), "{'result':['连衣裙 长款','连衣裙 夏']}");
		assertEquals("连衣裙 夏", parser.loadSearchResults(ctx, "连衣裙").get(1).getName());

		serve(ApiConfig.CONTENT_URL + "42", "夏季 连衣裙");
		// The content body is returned as raw text. A null id or an unserved id gives null. Only
		// the successful content is recorded in CacheStore's word list, once.
		assertEquals("夏季 连衣裙", parser.loadContent(ctx, "42"));
		assertNull(parser.loadContent(ctx, null));
		assertNull(parser.loadContent(ctx, "43"));
		List<String> words = new CacheStore(ctx).getWords();
		assertEquals(1, words.size());
		assertEquals("夏季 连衣裙", words.get(0));
	}

	@Test
	public void errorPaths() throws Exception {
		// Nothing is served, so each loader returns null or false.
		assertNull(parser.loadBanners(ctx));
		assertNull(parser.loadRpList(ApiConfig.RP_LIST_URL, ctx));
		assertNull(parser.loadGoodsList(ctx, ApiConfig.ZHIDEMAI_URL));
		assertNull(parser.loadSwitchInfo(ctx, ApiConfig.SWITCH_INFO_URL));
		assertNull(parser.loadAppList(ctx));
		assertNull(parser.loadTodayAndWeek(ctx));
		assertFalse(parser.loadState(ctx));
		assertFalse(parser.hasJoined(ctx, ApiConfig.BASE + "join"));

		serve(ApiConfig.TEAM_LIST_URL, "{'data':[]}");
		// An empty data array gives null from both the brand list and the paged goods loaders, and
		// an empty top-level array gives null from loadItemPics.
		assertNull(parser.loadBrandList(ctx, ApiConfig.TEAM_LIST_URL));
		assertNull(parser.loadPagedGoods(ApiConfig.TEAM_LIST_URL, ctx));
		serve(ApiConfig.RP_LIST_URL, "{'list':[]}");
		assertNull(parser.loadRpList(ApiConfig.RP_LIST_URL, ctx));
		serve(ApiConfig.MATCH_WOMAN_URL, "[]");
		assertNull(parser.loadItemPics(ctx, ApiConfig.MATCH_WOMAN_URL));

		// A brand entry with only code and name makes loadBrandList throw. An endable page without
		// info makes loadEndablePage throw.
		serve(ApiConfig.TEAM_LIST_URL, "{'data':[{'code':'c','name':'n'}]}");
		try {
			parser.loadBrandList(ctx, ApiConfig.TEAM_LIST_URL);
			fail();
		} catch (JSONException expected) {
		}
		serve(ApiConfig.BASE + "shop", "{'items':[]}");
		try {
			parser.loadEndablePage(ApiConfig.BASE + "shop", "items", ctx);
			fail();
		} catch (JSONException expected) {
		}
	}
}
