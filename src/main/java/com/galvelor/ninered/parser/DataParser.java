/*
 * Turns JSON responses fetched through StreamCache into the app's model objects: banners, goods
 * rows, shop pages, categories, menus, ads, recommended apps and status flags. Each public method
 * opens one stream, parses it with JsonUtils into a JSONObject or JSONArray, walks the relevant
 * array and builds models from it. DataParser has no fields, so calls do not depend on each other.
 * Several goods loaders pack two consecutive JSON entries into one Collect or Product, so each
 * list row shows two items. Most list loaders return null both when no stream is available and
 * when the parsed array is empty, so callers must treat null as nothing to show.
 */
package com.galvelor.ninered.parser;

import android.content.Context;

import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.JsonUtils;
import com.galvelor.ninered.model.AppInfo;
import com.galvelor.ninered.model.Banner;
import com.galvelor.ninered.model.Brand;
import com.galvelor.ninered.model.Category;
import com.galvelor.ninered.model.Category2;
import com.galvelor.ninered.model.CategoryItem;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.model.ItemPic;
import com.galvelor.ninered.model.JoinInfo;
import com.galvelor.ninered.model.MenuItem;
import com.galvelor.ninered.model.PagedGoods;
import com.galvelor.ninered.model.PriceItem;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.model.ShopPage;
import com.galvelor.ninered.model.SwitchInfo;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: DataParser
 * @Description: 用于处理服务器返回的数据
 */
public class DataParser {

    /**
     * Builds the home banner list from ApiConfig.BANNER_URL through requestStream. Unlike
     * loadBannerList, it takes no URL and reads every field with opt accessors, so absent fields
     * never throw.
     */
    public List<Banner> loadBanners(Context context) throws Exception {
        List<Banner> bannerList = null;
        List<Banner> list = new ArrayList<Banner>();
        InputStream iStream = new StreamCache(context)
                .requestStream(ApiConfig.BANNER_URL);
        if (iStream != null) {
            JSONObject jsonObject = JsonUtils.toJsonObject(iStream);
            // optBoolean defaults to false, so a missing or non-boolean "flag" counts as failure.
            // The method then skips "data" entirely and returns null.
            if (jsonObject.optBoolean("flag", false)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                int length = jsonArray.length();
                Banner banner = null;
                for(int i = 0; i < length; ++i) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // The image slot is passed as null, so these banners carry only the link from
                    // "url" and the "title". optString turns a missing key into an empty string
                    // rather than throwing.
                    banner = new Banner(null,
                            obj.optString("url"), obj.optString("title"));
                    list.add(banner);
                }
                // banner is only assigned inside the loop, so an empty "data" array leaves it null
                // and the method returns null instead of an empty list. Three entries give a
                // three-item list.
                bannerList = banner != null ? list : null;
            }
        }
        return bannerList;
    }

	/*
     * 开关信息
	 */
    public SwitchInfo loadSwitchInfo(Context ctx, String cmd)
            throws Exception {
        // Fetches switch settings from the URL the caller supplies. A missing stream yields null
        // rather than a SwitchInfo filled with defaults.
        InputStream is = new StreamCache(ctx).requestStream(cmd);
        if (is == null) {
            return null;
        }
        JSONObject jo = JsonUtils.toJsonObject(is);
        // optString returns an empty string for any absent key. A response missing "Switch",
        // "continue" or "openTime" therefore still produces a SwitchInfo, with those fields empty.
        return new SwitchInfo(jo.optString("Switch"),
                jo.optString("continue"), jo.optString("openTime"));

    }

    /*
     * Banners
     */
    public List<Banner> loadBannerList(Context ctx, String cmd) throws Exception {
        // Unlike loadBanners, this reads required keys with getString. Any entry lacking
        // "iphoneimg", "link" or "title" throws JSONException and aborts the whole list.
        InputStream is = new StreamCache(ctx).requestStream(cmd);
        if (is != null) {
            JSONObject jo = JsonUtils.toJsonObject(is);
            Banner banner = null;
            List<Banner> banners = new ArrayList<Banner>();
            // The flag is compared as text. Android's getString coerces values, so a JSON boolean
            // false and the string "false" both stop parsing and return null, while a missing
            // "flag" key throws.
            if ("false".equals(jo.getString("flag"))) {
                return null;
            }
            JSONArray jsonTableArray = jo.getJSONArray("data");
            int size = jsonTableArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                banner = new Banner(subObject.getString("iphoneimg"),
                        subObject.getString("link"),
                        subObject.getString("title"));
                banners.add(banner);
            }
            // Null is returned for an empty "data" array as well as for a false flag, because
            // banner is only set inside the loop.
            return banner != null ? banners : null;
        }
        return null;
    }

    /*
     * 检测服务器状态
     */
    public Boolean loadState(Context ctx) throws Exception {
        // Queries ApiConfig.STATE_URL. A missing stream is reported as false, the same result as a
        // response whose "state" is false or absent.
        InputStream is = new StreamCache(ctx).requestStream(ApiConfig.STATE_URL);
        if (is == null) {
            return false;
        }
        JSONObject jo = JsonUtils.toJsonObject(is);
        // optBoolean falls back to false, so only an explicit true value makes the server count as
        // available.
        return jo.optBoolean("state", false);
    }


    /**
     * Parses one Collect per "data" entry from loadStream, with no pairing. Every field uses
     * optString, so missing keys become empty strings and never abort parsing, though a missing
     * "data" array still throws.
     */
    public List<Collect> loadGoodsList(Context ctx, String cmd)
            throws Exception {
        InputStream is = new StreamCache(ctx).loadStream(cmd);
        if (is != null) {
            JSONObject jo = JsonUtils.toJsonObject(is);
            JSONArray jsonTableArray = jo.getJSONArray("data");
            int size = jsonTableArray.length();
            Collect collect = null;
            List<Collect> goodslist = new ArrayList<Collect>();
            for (int i = 0; i < size; i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                // The description argument joins "title_B" and "discribe" with no separator, so
                // "New " and "arrival" give "New arrival". The time, type, "more" and "source"
                // values are copied unchanged.
                collect = new Collect(subObject.optString("num_iid"),
                        subObject.optString("title"),
                        subObject.optString("pic_url"),
                        subObject.optString("now_price"),
                        subObject.optString("old_price"),
                        subObject.optString("sold"), subObject.optString("time"),
                        subObject.optString("type"),
                        subObject.optString("title_B")
                                + subObject.optString("discribe"),
                        subObject.optString("more"),subObject.optString("source"));
                goodslist.add(collect);
            }
            // An empty "data" array leaves collect null, so the method returns null instead of an
            // empty list.
            return collect != null ? goodslist : null;
        }
        return null;
    }


    /*
     * 合并两个数据源，每两条商品合成一项
     */
    public List<Collect> loadHotGoods(Context ctx)
            throws Exception {
        // Both feeds are opened up front through one StreamCache. Only the Ju stream decides
        // whether parsing happens; the Tb stream is handed to JsonUtils.mergeToJsonObject as it
        // is.
        StreamCache sc = new StreamCache(ctx);
        InputStream iStreamJu = sc.loadStream(ApiConfig.JU_GOODS_URL);
        InputStream iStreamTb = sc.loadStream(ApiConfig.TB_GOODS_URL);
        if (iStreamJu != null) {
            // The merged result must contain a "data" array, otherwise getJSONArray throws and no
            // list is returned.
            JSONObject jsonObj = JsonUtils.mergeToJsonObject(iStreamTb,iStreamJu);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            Collect collect = null;
            List<Collect> goodslist = new ArrayList<Collect>();
            // awaitingSecond alternates per entry: false means the entry starts a new Collect,
            // true means it fills the second half of the current one. With five entries, 0+1 and
            // 2+3 become paired rows and entry 4 becomes a row with hasSecond false, giving three
            // Collects.
            boolean awaitingSecond = false;
            for (int i = 0;i < jsonTableArray.length();i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond){
                    collect = new Collect(subObject.getString("num_iid"),
                            subObject.getString("title"),
                            subObject.getString("pic_url"),
                            subObject.getString("new_price"),
                            subObject.getString("old_price"),
                            subObject.getString("discount"), null, null,subObject.getString("dayClicks"));
                    // Only an unpaired last entry is added here. Every other first half is added
                    // later when its partner fills it, so no row is added twice.
                    if(i+1 == jsonTableArray.length()){
                        goodslist.add(collect);
                        // setHasSecond runs after add, which still takes effect because the list
                        // holds a reference to the same object.
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                }else{
                    collect.setSecondId(subObject.getString("num_iid"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic_url"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("old_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    // The second entry's "dayClicks" goes into the second love-number field,
                    // mirroring the last constructor argument used for the first entry.
                    collect.setSecondLoveNumber(subObject.getString("dayClicks"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            // If the merged array is empty, collect stays null and null is returned.
            return collect != null ? goodslist : null;
        }
        // Reached only when the Ju stream is missing. The Tb stream, if it was opened, is closed
        // here before returning null.
        if (iStreamTb != null) {
            iStreamTb.close();
        }
        return null;
    }

    /**
     * Uses the same two-per-row pairing as loadHotGoods, but with keys "id", "img" and "price" and
     * no click count. It wraps the rows with paging data taken from "info".
     */
    public PagedGoods loadPagedGoods(String cmd, Context ctx)
            throws Exception {
        List<Collect> goodslist = new ArrayList<Collect>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            Collect collect = null;

            boolean awaitingSecond = false;
            for (int i = 0;i < jsonTableArray.length();i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond){
                    collect = new Collect(subObject.getString("id"),
                            subObject.getString("title"),
                            subObject.getString("img"),
                            subObject.getString("new_price"),
                            subObject.getString("price"),
                            subObject.getString("discount"),
                            null, null,null);
                    // The last entry of an odd-length array is added alone. A one-entry array ends
                    // with a single Collect whose hasSecond is false.
                    if(i+1 == jsonTableArray.length()){
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                }else{
                    collect.setSecondId(subObject.getString("id"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("img"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            // "info" is read only when at least one row was built, so an empty page returns null
            // without needing "info". The page and total_page values are passed on as raw strings.
            if (collect != null) {
                JSONObject subObject = jsonObj.getJSONObject("info");
                return new PagedGoods(subObject.getString("page"),
                        subObject.getString("total_page"), goodslist);
            }
        }
        return null;
    }

    /**
     * Expects a top-level JSON array of arrays, read two at a time. Element gi holds top items and
     * gi+1 holds bottom items, and both are merged, in that order, into one group list.
     */
    public List<List<CategoryItem>> loadCategoryGroups(String cmd, Context ctx)
            throws Exception {
        List<List<CategoryItem>> group = new ArrayList<List<CategoryItem>>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONArray groups = JsonUtils.toJsonArray(iStream);
            int grouplength = groups.length();
            List<CategoryItem> grouplist = null;
            CategoryItem categoryitem = null;

            // The step of two needs an even number of inner arrays. With an odd count, the final
            // getJSONArray(gi + 1) is out of range and throws JSONException. Four inner arrays
            // give two groups.
            for (int gi = 0; gi < grouplength; gi = gi + 2) {

                grouplist = new ArrayList<CategoryItem>();
                JSONArray tops = groups.getJSONArray(gi);
                for (int ti = 0, len = tops.length(); ti < len; ti++) {
                    JSONObject object = tops.getJSONObject(ti);
                    categoryitem = new CategoryItem(object.getString("name"),
                            object.getString("vid"), object.getString("img"));
                    grouplist.add(categoryitem);
                }
                JSONArray bottoms = groups.getJSONArray(gi + 1);
                for (int bi = 0, len2 = bottoms.length(); bi < len2; bi++) {
                    JSONObject object = bottoms.getJSONObject(bi);
                    categoryitem = new CategoryItem(object.getString("name"),
                            object.getString("vid"), object.getString("img"));
                    grouplist.add(categoryitem);
                }
                // A pair of empty arrays leaves categoryitem null, so that group is stored as null
                // rather than as an empty list. Callers must allow null entries inside the outer
                // list.
                group.add(categoryitem != null ? grouplist : null);
                // Resetting here stops the previous pair's last item from making an empty pair
                // look non-empty.
                categoryitem = null;
            }
            // Unlike most loaders here, an empty top-level array returns an empty outer list, not
            // null.
            return group;
        } else {
            return null;
        }
    }

    /*
     * 应用List
     */
    public List<AppInfo> loadAppList(Context ctx) throws Exception {

        // Returns apps to recommend. An entry is skipped when app_os is "1", when app_switch is
        // "0", or when AdChecker.isInstalled returns true for its package name.
        AppInfo appinfo = null;
        List<AppInfo> appInfos = null;
        InputStream iStream = new StreamCache(ctx).loadStream(ApiConfig.APP_LIST_URL);
        if (iStream != null) {
            JSONObject jsonObject = JsonUtils.toJsonObject(iStream);
            String nullResult = jsonObject.getString("isNull");
            appInfos = new ArrayList<AppInfo>();
            // Any "isNull" value other than "0" means there is no data, and the method falls
            // through to return null. getString throws if the key itself is absent.
            if ("0".equals(nullResult)) {
                JSONArray appArray = jsonObject.getJSONArray("data");
                for (int index = 0; index < appArray.length(); index++) {
                    JSONObject appObject = appArray.getJSONObject(index);
                    String appPackageName = appObject
                            .getString("app_packagename");
                    // The package name is read before the filters run, so an entry lacking
                    // "app_packagename" throws even if it would have been skipped.
                    if ("1".equals(appObject.getString("app_os")))
                        continue;
                    if ("0".equals(appObject.getString("app_switch")))
                        continue;
                    if (!AdChecker.isInstalled(ctx, appPackageName)) {
                        appinfo = new AppInfo(appObject.getString("app_id"),
                                appObject.getString("app_name"),
                                appObject.getString("app_description"),
                                appPackageName,
                                appObject.getString("app_url"),
                                appObject.getString("app_image"),
                                appObject.getString("app_switch"),
                                appObject.getString("app_points"));
                        appInfos.add(appinfo);
                    }

                }
                // appinfo is set only for kept entries. When every entry is filtered out, the
                // method returns null even though the list was created.
                return appinfo != null ? appInfos : null;
            }
        }
        return null;
    }

    /*
     * Load Content
     */
    public String loadContent(Context context, String url) throws Exception {
        // A null or empty url returns null before any stream is opened, so no content is cached
        // for it.
        String content = null;
        if (url == null || "".equals(url))
            return null;
        InputStream iStream = new StreamCache(context)
                .loadStream(ApiConfig.CONTENT_URL + url);
        if (iStream != null) {
            content = JsonUtils.readString(iStream);
            // The full response text is handed to CacheStore.save before it is returned. Nothing
            // is saved when the stream is null.
            new CacheStore(context).save(content);
        }
        return content;
    }

    /*
     * 广告：先按app_id查找，找不到时使用默认项
     */
    public Banner loadAdvertisement(Context context, String appId)
            throws Exception {
        // A null or empty appId returns null without opening the ad stream.
        Banner banner = null;
        if (appId == null || "".equals(appId))
            return null;
        InputStream iStream = new StreamCache(context)
                .loadStream(ApiConfig.AD_URL);
        if (iStream != null) {
            JSONObject jsonObject = JsonUtils.toJsonObject(iStream);
            JSONArray adArray = jsonObject.getJSONArray("list");

            int length = adArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject adObject = adArray.getJSONObject(i);
                // Only entries whose brand is "2" qualify, and the first match wins.
                if (appId.equals(adObject.getString("app_id")) && "2".equals(adObject.getString("brand"))) {
                    // Ad banners use the four-argument constructor, which adds the "packagename"
                    // field that list banners do not carry.
                    banner = new Banner(adObject.getString("img"), adObject
                            .getString("url"),
                            adObject.getString("advertisement"),
                            adObject.getString("packagename"));
                    break;
                }
            }
            // Fallback pass: when no entry matched appId, the first brand "2" entry with the fixed
            // app_id "10086" is returned directly. If none exists either, banner stays null and
            // null is returned.
            if (banner == null)
                for (int i = 0; i < length; i++) {
                    JSONObject adObject = adArray.getJSONObject(i);
                    if ("10086".equals(adObject.getString("app_id")) && "2".equals(adObject.getString("brand"))) {
                        return new Banner(adObject.getString("img"), adObject
                                .getString("url"),
                                adObject.getString("advertisement"),
                                adObject.getString("packagename"));
                    }
                }
        }
        return banner;
    }

    // 今日和本周列表
    public List<List<CategoryItem>> loadTodayAndWeek(Context ctx)
            throws Exception {
        // When a stream exists, the result always holds two lists: index 0 built from "today" and
        // index 1 built from "week".
        InputStream iStream = new StreamCache(ctx).loadStream(ApiConfig.TODAY_WEEK_URL);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            List<List<CategoryItem>> group = new ArrayList<List<CategoryItem>>();
            List<CategoryItem> todayList = new ArrayList<CategoryItem>();
            JSONArray todayArray = jsonObj.getJSONArray("today");
            JSONArray weekArray = jsonObj.getJSONArray("week");
            int todayLength = todayArray.length();
            int weekLength = weekArray.length();
            for (int i = 0; i < todayLength; i++) {
                // Each item pairs a plain string from the array with its position as text, so
                // ["a","b"] gives items ("a","0") and ("b","1").
                todayList.add(new CategoryItem(todayArray.getString(i), String
                        .valueOf(i)));
            }
            group.add(todayList);
            List<CategoryItem> weekList = new ArrayList<CategoryItem>();
            for (int i = 0; i < weekLength; i++) {
                weekList.add(new CategoryItem(weekArray.getString(i), String
                        .valueOf(i)));
            }
            group.add(weekList);
            // Empty arrays produce empty inner lists, not null. Only a missing stream makes this
            // method return null.
            return group;
        }
        return null;
    }

    /**
     * The keyword is passed through AdChecker.encode before it is appended to
     * ApiConfig.SEARCH_URL.
     */
    public List<CategoryItem> loadSearchResults(Context ctx, String keyword)
            throws Exception {
        InputStream iStream = new StreamCache(ctx)
                .loadStream(ApiConfig.SEARCH_URL + AdChecker.encode(keyword));
        if (iStream != null) {
            JSONArray jsonArray = JsonUtils.toJsonObject(iStream).getJSONArray("result");
            CategoryItem categoryItem = null;
            List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries of "result" are read with getString, and each one gets its zero-based
                // index as its second value.
                categoryItem = new CategoryItem(jsonArray.getString(i),
                        String.valueOf(i));
                categoryItems.add(categoryItem);
            }
            // A search with no results returns null instead of an empty list.
            return categoryItem != null ? categoryItems : null;
        }
        return null;
    }

    /*
     * 加载图片数据（为空时返回null）
     */
    public List<Banner> loadBannersFrom(Context ctx, String cmd)
            throws Exception {
        // Parses the same way as loadBannerList, but reads through loadStream and checks no flag.
        // A response is accepted whenever it has a "data" array.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONArray jsonArray = JsonUtils.toJsonObject(iStream)
                    .getJSONArray("data");
            Banner banner = null;
            List<Banner> banners = new ArrayList<Banner>();
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                JSONObject subObject = jsonArray.getJSONObject(i);
                banner = new Banner(subObject.getString("iphoneimg"),
                        subObject.getString("link"),
                        subObject.getString("title"));
                banners.add(banner);
            }
            return banner != null ? banners : null;
        }
        return null;
    }

    /*
     * 分页数据
     */
    public ShopPage loadPagedGoodsPic(String cmd, Context ctx)
            throws Exception {

        // Pairs goods two per Collect like loadPagedGoods, but reads the image from "pic" and the
        // original price from "old_price".
        List<Collect> goodslist = new ArrayList<Collect>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            Collect collect = null;

            boolean awaitingSecond = false;
            for (int i = 0;i < jsonTableArray.length();i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond){
                    collect = new Collect(subObject.getString("id"),
                            subObject.getString("title"),
                            subObject.getString("pic"),
                            subObject.getString("new_price"),
                            subObject.getString("old_price"),
                            subObject.getString("discount"),
                            null, null,null);
                    if(i+1 == jsonTableArray.length()){
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                }else{
                    collect.setSecondId(subObject.getString("id"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("old_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            // The page count comes from "total" in "info", where loadPagedGoods reads
            // "total_page". As there, "info" is read only when rows exist.
            if (collect != null) {
                JSONObject subObject = jsonObj.getJSONObject("info");
                return new ShopPage(subObject.getString("page"),
                        subObject.getString("total"), goodslist);
            }
        }
        return null;
    }

    /*
     * Shop Page（仅当is_end为0时）
     */
    public ShopPage loadShopPage(String cmd, String listKey, Context ctx)
            throws Exception {
        // listKey names the array to read, so callers can use one parser for responses that store
        // goods under different keys.
        List<Collect> goodslist = new ArrayList<Collect>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            // Only an "is_end" of "0" is parsed. Any other value returns null, as does a missing
            // stream; a missing "is_end" key throws.
            if ("0".equals(jsonObj.getString("is_end"))) {
                JSONArray jsonTableArray = jsonObj.getJSONArray(listKey);
                Collect collect = null;
                boolean awaitingSecond = false;
                for (int i = 0; i < jsonTableArray.length(); i++) {
                    JSONObject subObject = jsonTableArray.getJSONObject(i);
                    if (!awaitingSecond) {
                        // "price_with_rate" fills the current-price slot and "price" fills the
                        // original-price slot, for both halves of each row.
                        collect = new Collect(subObject.getString("item_id"),
                                subObject.getString("title"),
                                subObject.getString("pic_path"),
                                subObject.getString("price_with_rate"),
                                subObject.getString("price"),
                                subObject.getString("discount"), null, null,
                                null);
                        if (i + 1 == jsonTableArray.length()) {
                            goodslist.add(collect);
                            collect.setHasSecond(false);
                        }
                        awaitingSecond = true;
                    } else {
                        collect.setSecondId(subObject.getString("item_id"));
                        collect.setSecondTitle(subObject.getString("title"));
                        collect.setSecondImageUrl(subObject.getString("pic_path"));
                        collect.setSecondPrice(subObject.getString("price_with_rate"));
                        collect.setSecondOriginalPrice(subObject.getString("price"));
                        collect.setSecondDiscount(subObject.getString("discount"));
                        collect.setHasSecond(true);
                        goodslist.add(collect);
                        awaitingSecond = false;
                    }
                }
                // The ShopPage is built from "is_end", which can only be "0" at this point. An
                // empty goods array returns null.
                return collect != null ? new ShopPage(
                        jsonObj.getString("is_end"), goodslist) : null;
            }
        }
        return null;
    }

    /*
     * rp_type商品列表
     */
    public List<Collect> loadRpList(String cmd, Context ctx) throws Exception {
        // Reads the "list" array and pairs entries two per Collect. Each half carries extra fields
        // for rp_type, start discount, on-sale state and total love count.
        List<Collect> goodslist = new ArrayList<Collect>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray("list");
            Collect collect = null;

            boolean awaitingSecond = false;
            for (int i = 0; i < jsonTableArray.length(); i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond) {
                    // rp_type is read with getInt and passed to the Collect constructor whose
                    // first argument is an int. A value that cannot be read as a number throws
                    // JSONException.
                    collect = new Collect(subObject.getInt("rp_type"),
                            subObject.getString("num_iid"),
                            subObject.getString("title"),
                            subObject.getString("pic_url"),
                            subObject.getString("now_price"),
                            subObject.getString("origin_price"),
                            subObject.getString("discount"),
                            subObject.getString("start_discount"),
                            subObject.getString("is_onsale"),
                            subObject.getString("total_love_number"));
                    if(i+1 == jsonTableArray.length()){
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                } else {
                    // The second half receives every field that the first half got from its
                    // constructor, including rp_type through setSecondRpType.
                    collect.setSecondRpType(subObject.getInt("rp_type"));
                    collect.setSecondId(subObject.getString("num_iid"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic_url"));
                    collect.setSecondPrice(subObject.getString("now_price"));
                    collect.setSecondOriginalPrice(subObject.getString("origin_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setSecondStartDiscount(subObject.getString("start_discount"));
                    collect.setSecondOnSale(subObject.getString("is_onsale"));
                    collect.setSecondLoveNumber(subObject.getString("total_love_number"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            return collect != null ? goodslist : null;
        }
        return null;
    }

    /*
     * 店铺信息及商品分页
     */
    public ShopPage loadEndablePage(String cmd, String listKey,
                                      Context ctx) throws Exception {
        // Parses a shop's goods from the array named by listKey, pairing them two per Collect. It
        // combines them with shop details and paging fields from "info".
        List<Collect> goodslist = new ArrayList<Collect>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray(listKey);
            Collect collect = null;

            boolean awaitingSecond = false;
            for (int i = 0; i < jsonTableArray.length(); i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond) {
                    collect = new Collect(subObject.getString("num_iid"),
                            subObject.getString("title"),
                            subObject.getString("pic_url"),
                            subObject.getString("new_price"),
                            subObject.getString("old_price"),
                            subObject.getString("discount"), null, null, null);
                    if (i + 1 == jsonTableArray.length()) {
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                } else {
                    collect.setSecondId(subObject.getString("num_iid"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic_url"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("old_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            // "info" is read before the null check, so a response without it throws even when the
            // goods array is empty.
            JSONObject subObject = jsonObj.getJSONObject("info");
            // page, pageSize and totalPage come from "info" as strings alongside the shop fields.
            // Two constructor slots are passed as null.
            return collect != null ?
                    new ShopPage(subObject.getString("suid"), subObject.getString("scid"), subObject.getString("shop_url"),
                            subObject.getString("shop_title"), subObject.getString("shop_logo"), subObject.getString("shop_short_title"),
                        subObject.getString("shop_desc"), subObject.getString("shop_img"), subObject.getString("shop_low_discount"),
                        null, null, subObject.getString("page"), subObject.getString("pageSize"), subObject.getString("totalPage"), goodslist ) : null;
        }
        return null;
    }

    /*
    * 频道三的数据
     */
    public ShopPage loadC3Page(String cmd, String listKey,
                                      Context ctx) throws Exception {
        // Uses the same pairing as loadEndablePage, but "info" supplies only c3_id, page and
        // total_page, and every other ShopPage field is null.
        List<Collect> goodslist = new ArrayList<Collect>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray(listKey);
            Collect collect = null;
            boolean awaitingSecond = false;
            for (int i = 0; i < jsonTableArray.length(); i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond) {
                    collect = new Collect(subObject.getString("num_iid"),
                            subObject.getString("title"),
                            subObject.getString("pic_url"),
                            subObject.getString("new_price"),
                            subObject.getString("old_price"),
                            subObject.getString("discount"), null, null, null);
                    if (i + 1 == jsonTableArray.length()) {
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                } else {
                    collect.setSecondId(subObject.getString("num_iid"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic_url"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("old_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            // As in loadEndablePage, "info" must be present even when the goods array is empty.
            JSONObject subObject = jsonObj.getJSONObject("info");
            return collect != null ?
                    new ShopPage(null, subObject.getString("c3_id"), null, null, null, null,
                            null, null, null, null, null, subObject.getString("page"), null, subObject.getString("total_page"), goodslist ) : null;
        }
        return null;
    }
    /*
     * 店铺列表
     */
    public List<ShopPage> loadShopList(String cmd, Context ctx)
            throws Exception {
        // Builds one ShopPage per "data" entry, with no pairing. All thirteen fields are read with
        // getString, so any missing key aborts the whole list.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            ShopPage shopPage = null;
            List<ShopPage> shopPageList = new ArrayList<ShopPage>();
            for (int i = 0; i < jsonTableArray.length(); i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                shopPage = new ShopPage(
                        subObject.getString("suid"),
                        subObject.getString("scid"),
                        subObject.getString("shop_url"),
                        subObject.getString("shop_title"),
                        subObject.getString("shop_logo"),
                        subObject.getString("shop_short_title"),
                        subObject.getString("shop_desc"),
                        subObject.getString("shop_img"),
                        subObject.getString("shop_low_discount"),
                        subObject.getString("shop_message"),
                        subObject.getString("shop_date_message"),
                        subObject.getString("shop_img1"),
                        subObject.getString("shop_img2")
                );
                shopPageList.add(shopPage);
            }
            // An empty "data" array leaves shopPage null and returns null.
            return shopPage != null ? shopPageList : null;
        }
        return null;
    }

    /*
     * 菜单
     */
    public List<MenuItem> loadMenu(String cmd, Context ctx) throws Exception {
        // Returns the "menu" titles as MenuItems. An empty array gives an empty list, not null.
        List<MenuItem> menuItemList = new ArrayList<MenuItem>();
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObject = JsonUtils.toJsonObject(iStream);
            JSONArray jsonArray = jsonObject.getJSONArray("menu");
            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                // The cast requires every menu entry to be a JSON string; a number or object
                // throws ClassCastException.
                // Each item gets only a title; the other two fields are set to null and 0.
                menuItemList.add(new MenuItem((String) jsonArray.get(i), null, 0));
            }
            return menuItemList;
        }
        return null;
    }

    /*
     * 合并两个数据源，附加字段统一为"-1"
     */
    public List<Collect> loadFlag(Context ctx)throws Exception{
        // Uses the same merge and pairing as loadHotGoods, but does not read the three extra
        // values. The last three constructor arguments, and the second half's start-discount,
        // on-sale and love-number fields, are all set to "-1".
        StreamCache sc = new StreamCache(ctx);
        InputStream iStreamJu = sc.loadStream(ApiConfig.JU_GOODS_URL);
        InputStream iStreamTb = sc.loadStream(ApiConfig.TB_GOODS_URL);
        if (iStreamJu != null) {
            JSONObject jsonObj = JsonUtils.mergeToJsonObject(iStreamTb,iStreamJu);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            Collect collect = null;
            List<Collect> goodslist = new ArrayList<Collect>();
            boolean awaitingSecond = false;
            for (int i = 0;i < jsonTableArray.length();i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond){
                    collect = new Collect(subObject.getString("num_iid"),
                            subObject.getString("title"),
                            subObject.getString("pic_url"),
                            subObject.getString("new_price"),
                            subObject.getString("old_price"),
                            subObject.getString("discount"), "-1", "-1","-1");
                    if(i+1 == jsonTableArray.length()){
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                }else{
                    collect.setSecondId(subObject.getString("num_iid"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic_url"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("old_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setSecondStartDiscount("-1");
                    collect.setSecondOnSale("-1");
                    collect.setSecondLoveNumber("-1");
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            return collect != null ? goodslist : null;
        }
        return null;
    }
    /*
    *精选列表(包括字段dayClicks)
     */
    public List<Collect> loadDayClickGoods(Context ctx)
            throws Exception {
        // Reads only the Ju feed and pairs entries like loadFlag. The difference is that
        // "dayClicks" fills the last constructor argument and the second half's love number.
        InputStream iStream = new StreamCache(ctx).loadStream(ApiConfig.JU_GOODS_URL);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            Collect collect = null;

            List<Collect> goodslist = new ArrayList<Collect>();
            boolean awaitingSecond = false;
            for (int i = 0;i < jsonTableArray.length();i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                if (!awaitingSecond){
                    collect = new Collect(subObject.getString("num_iid"),
                            subObject.getString("title"),
                            subObject.getString("pic_url"),
                            subObject.getString("new_price"),
                            subObject.getString("old_price"),
                            subObject.getString("discount"), "-1", "-1",subObject.getString("dayClicks"));
                    if(i+1 == jsonTableArray.length()){
                        goodslist.add(collect);
                        collect.setHasSecond(false);
                    }
                    awaitingSecond = true;
                }else{
                    collect.setSecondId(subObject.getString("num_iid"));
                    collect.setSecondTitle(subObject.getString("title"));
                    collect.setSecondImageUrl(subObject.getString("pic_url"));
                    collect.setSecondPrice(subObject.getString("new_price"));
                    collect.setSecondOriginalPrice(subObject.getString("old_price"));
                    collect.setSecondDiscount(subObject.getString("discount"));
                    collect.setSecondStartDiscount("-1");
                    collect.setSecondOnSale("-1");
                    collect.setSecondLoveNumber(subObject.getString("dayClicks"));
                    collect.setHasSecond(true);
                    goodslist.add(collect);
                    awaitingSecond = false;
                }
            }
            return collect != null ? goodslist : null;

        }
        return null;
    }

    /*
     * 分类
     */
    public List<Category2> loadCategories(Context ctx) throws Exception {
        // Builds one Category2 per "data" entry from name, cid, a fixed 0 and pic_url. An empty
        // array returns null.
        Category2 category2 = null;
        List<Category2> category2List = new ArrayList<Category2>();
        InputStream iStream = new StreamCache(ctx).loadStream(ApiConfig.CATEGORY_URL);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonTableArray = jsonObj.getJSONArray("data");
            for (int i = 0; i < jsonTableArray.length(); i++) {
                JSONObject subObject = jsonTableArray.getJSONObject(i);
                category2 = new Category2(subObject.getString("name"),
                        subObject.getString("cid"), 0,
                        subObject.getString("pic_url"));
                category2List.add(category2);
            }
            return category2 != null ? category2List : null;
        }
        return null;
    }

    /*
     * ItemPics图片地址的JSONArray解析
     */
    public List<ItemPic> loadItemPics(Context ctx, String cmd)
            throws Exception {
        // The response is a top-level JSON array, so it is parsed with toJsonArray rather than
        // toJsonObject. Each object gives an ItemPic from item_pic, love, content_id and
        // count_num.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        ItemPic itemPic = null;
        if (iStream != null) {
            JSONArray jsonArray = JsonUtils.toJsonArray(iStream);
            List<ItemPic> itemPicList = new ArrayList<ItemPic>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject subObject = jsonArray.getJSONObject(i);
                itemPic = new ItemPic(subObject.getString("item_pic"),
                        subObject.getString("love"),
                        subObject.getString("content_id"),
                        subObject.getString("count_num"));
                itemPicList.add(itemPic);
            }
            return itemPic != null ? itemPicList : null;
        }
        return null;
    }

    /*
     * 特价商品的解析
     */
    public List<PriceItem> loadPriceItems(Context ctx, String cmd)
            throws Exception {
        // Builds one PriceItem per "data" entry from num_iid, title, pic_url and price, and
        // returns null for an empty array.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        PriceItem priceItem = null;
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            List<PriceItem> priceItemList = new ArrayList<PriceItem>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject subObject = jsonArray.getJSONObject(i);
                priceItem = new PriceItem(subObject.getString("num_iid"),
                        subObject.getString("title"),
                        subObject.getString("pic_url"),
                        subObject.getString("price"));
                priceItemList.add(priceItem);
            }
            return priceItem != null ? priceItemList : null;

        }
        return null;
    }

    /*
     * JoinInfo
     */
    public JoinInfo loadJoinInfo(Context ctx, String cmd)
            throws Exception {
        // Uses requestStream and reads twelve required string fields plus the start times. Any
        // missing key among the twelve throws JSONException.
        InputStream iStream = new StreamCache(ctx).requestStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            return new JoinInfo(jsonObj.getString("isJoin"),
                    jsonObj.getString("statu"), jsonObj.getString("phone"),
                    jsonObj.getString("num_iid"), jsonObj.getString("title"),
                    jsonObj.getString("pic_url"),
                    jsonObj.getString("origin_price"),
                    jsonObj.getString("now_price"),
                    jsonObj.getString("item_count"),
                    jsonObj.getString("joinNum"),
                    jsonObj.getString("times"),
                    jsonObj.getString("read"), parseStartTimes(jsonObj));
        }
        return null;
    }

    private String[] parseStartTimes(JSONObject jsonObj) {
        // The array has a fixed size of three. Fewer entries leave the trailing slots null, and
        // more than three throw ArrayIndexOutOfBoundsException, which the JSONException catch does
        // not handle.
        String[] startTimes = new String[3];
        JSONArray jsonArray;
        try {
            jsonArray = jsonObj.getJSONArray("startTime");
            int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                startTimes[i] = jsonArray.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return startTimes;
    }

    /*
     * 是否已参与
     */
    public boolean hasJoined(Context ctx, String cmd) throws Exception {
        // Uses requestStream. A missing stream and an absent "hasJoin" both yield false.
        InputStream iStream = new StreamCache(ctx).requestStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            return jsonObj.optBoolean("hasJoin", false);
        }
        return false;
    }

    /*
     * Brand
     */
    public List<Brand> loadBrandList(Context ctx, String cmd)
            throws Exception {
        // Builds one Brand per "data" entry from seven getString fields. An empty array returns
        // null.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        Brand brand = null;
        if (iStream != null) {
            JSONObject jsonObject = JsonUtils.toJsonObject(iStream);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<Brand> brandList = new ArrayList<Brand>();
            int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                JSONObject subObject = jsonArray.getJSONObject(i);
                brand = new Brand(subObject.getString("code"),
                        subObject.getString("juLogo"),
                        subObject.getString("juSlogo"),
                        subObject.getString("juBanner"),
                        subObject.getString("juBrand_id"),
                        subObject.getString("name"),
                        subObject.getString("juDiscount"));
                brandList.add(brand);
            }
            return brand != null ? brandList : null;
        }
        return null;

    }

    /*
     * 商品列表（销量格式化为整数字符串）
     */
    public List<Product> loadSoldItems(Context ctx, String cmd)
            throws Exception {
        // "sold" is read as an int and turned back into text through formatInt, while price,
        // price_with_rate and discount are read as doubles.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            Product product = null;
            List<Product> products = new ArrayList<Product>();
            int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                JSONObject subobject = jsonArray.getJSONObject(i);
                product = new Product(subobject.getString("item_id"),
                        subobject.getString("title"),
                        subobject.getString("pic_path"),
                        formatInt(subobject.getInt("sold")),
                        subobject.getDouble("price"),
                        subobject.getDouble("price_with_rate"),
                        subobject.getDouble("discount"),
                        subobject.getString("start_date"),
                        subobject.getString("end_date"),
                        subobject.getString("item_url"));
                products.add(product);
            }
            return product != null ? products : null;
        }
        return null;
    }

    /*
     * Category筛选
     */
    public List<Category> loadCategoryByType(Context ctx, String cmd,
                                             String listType, int type) throws Exception {
        // type chooses which IndexTables array supplies the third Category value: 0 ali, 1 ju, 2
        // time, 3 discount, 4 time2, 5 typeFive, 6 typeSix. Entry i of the listType array gets
        // element i of that table.
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            JSONArray jsonArray = jsonObj.getJSONArray(listType);
            Category category = null;
            List<Category> categories = new ArrayList<Category>();
            IndexTables indexTables = new IndexTables();
            int length = jsonArray.length();
            // A type outside 0 to 6 matches no case and leaves category null. Each chosen table
            // must be at least as long as the JSON array, or indexing throws
            // ArrayIndexOutOfBoundsException.
            switch (type) {
                case 0:
                    int[] aliIndex = indexTables.getAliIndex();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), aliIndex[i]);
                        categories.add(category);
                    }
                    break;
                case 1:
                    int[] juIndex = indexTables.getJuIndex();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), juIndex[i]);
                        categories.add(category);
                    }
                    break;

                case 2:
                    int[] timeIndex = indexTables.getTimeIndex();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), timeIndex[i]);
                        categories.add(category);
                    }
                    break;
                case 3:
                    int[] discountIndex = indexTables.getDiscountIndex();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), discountIndex[i]);
                        categories.add(category);
                    }
                    break;
                case 4:
                    int[] time2Index = indexTables.getTime2Index();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), time2Index[i]);
                        categories.add(category);
                    }
                    break;
                case 5:
                    int[] fiveIndex = indexTables.getTypeFiveIndex();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), fiveIndex[i]);
                        categories.add(category);
                    }
                    break;
                case 6:
                    int[] sixIndex = indexTables.getTypeSixIndex();
                    for (int i = 0; i < length; ++i) {
                        JSONObject subobject = jsonArray.getJSONObject(i);
                        category = new Category(subobject.getString("name"),
                                subobject.getString("cid"), sixIndex[i]);
                        categories.add(category);
                    }
                    break;
            }
            // Null is returned for an empty array as well as for an unmatched type.
            return category != null ? categories : null;
        }
        return null;

    }

    /*
     * ItemsWithRate
     */
    public List<Product> loadItemsWithRate(Context ctx, String cmd)
            throws Exception {

        // Pairs "list" entries two per Product, the same way the Collect loaders do. Unlike
        // loadSoldItems, "sold" stays a string here.
        Product product = null;
        InputStream iStream = new StreamCache(ctx).loadStream(cmd);
        if (iStream != null) {
            JSONObject jsonObj = JsonUtils.toJsonObject(iStream);
            List<Product> products = new ArrayList<Product>();
            JSONArray jsontableArray = jsonObj.getJSONArray("list");
            int length = jsontableArray.length();
            boolean awaitingSecond = false;
            for (int i = 0; i < length; i++) {
                JSONObject subobject = jsontableArray.getJSONObject(i);
                if (!awaitingSecond) {
                    product = new Product(subobject.getString("item_id"),
                            subobject.getString("title"),
                            subobject.getString("pic_path"),
                            subobject.getString("sold"),
                            subobject.getDouble("price"),
                            subobject.getDouble("price_with_rate"),
                            subobject.getDouble("discount"));
                    if(i+1 == jsontableArray.length()){
                        products.add(product);
                        product.setHasSecond(false);
                    }
                    awaitingSecond = true;
                } else {
                    product.setSecondId(subobject.getString("item_id"));
                    product.setSecondTitle(subobject.getString("title"));
                    product.setSecondImageUrl(subobject.getString("pic_path"));
                    product.setSecondSales(subobject.getString("sold"));
                    // For the second half, "price" is stored as the original price and
                    // "price_with_rate" as the current price. getDouble throws on values that are
                    // not numeric.
                    product.setSecondOriginalPrice(subobject.getDouble("price"));
                    product.setSecondPrice(subobject.getDouble("price_with_rate"));
                    product.setSecondDiscount(subobject.getDouble("discount"));
                    product.setHasSecond(true);
                    products.add(product);
                    awaitingSecond = false;
                }
            }
            return product != null ? products : null;
        }
        return null;
    }

    /*
     * 检测服务器状态
     */
    public Boolean loadSwitchState(Context ctx) throws Exception {
        // Works like loadState, but against ApiConfig.SWITCH_STATE_URL. A missing stream or absent
        // "state" gives false.
        InputStream is = new StreamCache(ctx).requestStream(ApiConfig.SWITCH_STATE_URL);
        if (is == null) {
            return false;
        }
        JSONObject jo = JsonUtils.toJsonObject(is);
        return jo.optBoolean("state", false);
    }

    /**
     * The "#" pattern prints the integer with no grouping separators or decimals, so 12345 becomes
     * "12345".
     */
    public String formatInt(int i) {
        return new DecimalFormat("#").format(i);
    }

}
