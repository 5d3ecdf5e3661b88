package com.galvelor.ninered.parser;

import java.util.ArrayList;
import java.util.List;

import com.galvelor.ninered.R;
import com.galvelor.ninered.model.CategoryItem;

/**
 * 分类索引：CATEGORY_LIST_URL 中各列表的名称（nflag 0-6），各列表的图标，超值购的分类标签。
 */
public class IndexTables {

	private static final String[] TABLES = { "ali_list", "ju_list", "time_list",
			"discount_list", "time2_list", "five_list", "six_list" };

	private static final int[] ICONS = { R.drawable.cat_icon_0, R.drawable.cat_icon_1,
			R.drawable.cat_icon_2, R.drawable.cat_icon_3, R.drawable.cat_icon_4,
			R.drawable.cat_icon_5, R.drawable.cat_icon_6, R.drawable.cat_icon_7,
			R.drawable.cat_icon_8, R.drawable.cat_icon_9, R.drawable.cat_icon_10,
			R.drawable.cat_icon_11 };

	private static final String[] VALUE_NAMES = { "全部", "女装", "男装", "鞋包", "美妆",
			"母婴", "家居", "数码", "美食", "配饰", "运动" };

	public String[] getTables() {
		return TABLES.clone();
	}

	public int[] getAliIndex() {
		return ICONS.clone();
	}

	public int[] getJuIndex() {
		return ICONS.clone();
	}

	public int[] getTimeIndex() {
		return ICONS.clone();
	}

	public int[] getDiscountIndex() {
		return ICONS.clone();
	}

	public int[] getTime2Index() {
		return ICONS.clone();
	}

	public int[] getTypeFiveIndex() {
		return ICONS.clone();
	}

	public int[] getTypeSixIndex() {
		return ICONS.clone();
	}

	/** 超值购的 11 个分类标签 */
	public List<CategoryItem> getValueCategories() {
		List<CategoryItem> items = new ArrayList<CategoryItem>();
		for (int i = 0; i < VALUE_NAMES.length; i++) {
			items.add(new CategoryItem(VALUE_NAMES[i], String.valueOf(i)));
		}
		return items;
	}
}
