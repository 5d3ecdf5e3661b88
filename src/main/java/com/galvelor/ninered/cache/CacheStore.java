/*
 * Keeps two SQLite tables in ninered.db. The collect table holds one row per saved product, keyed
 * uniquely by goods_id, and the words table is a log of search terms. Writes go through
 * getWritableDatabase and reads through getReadableDatabase, and every cursor is closed in a
 * finally block. getCollects turns rows into Collect objects through toCollect and merges them in
 * pairs for two-per-row lists. Callers open an instance for each use and close it afterwards, as
 * CacheCleaner does.
 */
package com.galvelor.ninered.cache;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvelor.ninered.model.Collect;

/**
 * 本地数据库：收藏的商品与保存的搜索词。
 */
public class CacheStore extends SQLiteOpenHelper {

	private static final String DB_NAME = "ninered.db";
	private static final String COLLECT = "collect";
	private static final String WORDS = "words";

	public CacheStore(Context context) {
		// The schema version is 1; onCreate runs only when the database file does not exist yet.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + COLLECT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "goods_id TEXT UNIQUE, title TEXT, image_url TEXT, price TEXT, "
				+ "original_price TEXT, click_url TEXT, rp_type INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + WORDS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 添加收藏（同一商品只保留一条） */
	public void addCollection(String id, String title, String imageUrl, String price,
			String originalPrice, String clickUrl, int rpType) {
		ContentValues values = new ContentValues();
		values.put("goods_id", id);
		values.put("title", title);
		values.put("image_url", imageUrl);
		values.put("price", price);
		values.put("original_price", originalPrice);
		values.put("click_url", clickUrl);
		values.put("rp_type", rpType);
		// Because goods_id is UNIQUE, CONFLICT_REPLACE deletes any existing row for the same id
		// and inserts a new one. The new row gets a fresh, larger _id, so a re-added product moves
		// to the end of getCollects' order.
		getWritableDatabase().insertWithOnConflict(COLLECT, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void removeCollection(String id) {
		// Deleting an id that has no row changes nothing and raises no error.
		getWritableDatabase().delete(COLLECT, "goods_id = ?", new String[] { id });
	}

	/** 按商品 id 查找收藏，没有时返回 null */
	public Collect findById(String id) {
		Cursor c = getReadableDatabase().query(COLLECT, null, "goods_id = ?",
				new String[] { id }, null, null, null);
		try {
			return c.moveToFirst() ? toCollect(c) : null;
		} finally {
			c.close();
		}
	}

	/** 全部收藏，每两件合成一项（second*）；没有收藏时返回 null */
	public List<Collect> getCollects() {
		// Ordering by _id keeps rows in insertion order, so the pairing below comes out the same
		// between calls.
		Cursor c = getReadableDatabase().query(COLLECT, null, null, null, null, null, "_id");
		try {
			List<Collect> collects = new ArrayList<Collect>();
			Collect collect = null;
			while (c.moveToNext()) {
				// Trace for rows A, B and C: A starts a new Collect, B is copied into its second*
				// fields and collect is reset to null, and C starts another Collect with no second
				// item. The result has two entries.
				if (collect == null) {
					collect = toCollect(c);
					collects.add(collect);
				} else {
					collect.setSecondId(c.getString(c.getColumnIndex("goods_id")));
					collect.setSecondTitle(c.getString(c.getColumnIndex("title")));
					collect.setSecondImageUrl(c.getString(c.getColumnIndex("image_url")));
					collect.setSecondPrice(c.getString(c.getColumnIndex("price")));
					collect.setSecondOriginalPrice(c.getString(c.getColumnIndex("original_price")));
					collect.setSecondRpType(c.getInt(c.getColumnIndex("rp_type")));
					collect.setHasSecond(true);
					// Resetting to null makes the next row start a new entry, so each entry holds
					// at most two rows.
					collect = null;
				}
			}
			return collects.isEmpty() ? null : collects;
		} finally {
			c.close();
		}
	}

	private Collect toCollect(Cursor c) {
		// The click_url column is set after construction, and the last four constructor arguments
		// are null for every stored item.
		Collect collect = new Collect(c.getInt(c.getColumnIndex("rp_type")), c.getString(c.getColumnIndex("goods_id")),
				c.getString(c.getColumnIndex("title")),
				c.getString(c.getColumnIndex("image_url")),
				c.getString(c.getColumnIndex("price")),
				c.getString(c.getColumnIndex("original_price")), null, null, null, null);
		collect.setClickUrl(c.getString(c.getColumnIndex("click_url")));
		return collect;
	}

	/** 保存搜索词 */
	public void save(String content) {
		ContentValues values = new ContentValues();
		values.put("content", content);
		// Every call adds a row, including repeats of the same word; duplicates are collapsed only
		// when getWords reads them back.
		getWritableDatabase().insert(WORDS, null, values);
	}

	/** 保存过的搜索词，最新的在前，不重复 */
	public List<String> getWords() {
		// Grouping by content returns each word once, and ordering the groups by their largest _id
		// puts the most recently saved word first. For example, saving a, b and then a again gives
		// a before b.
		Cursor c = getReadableDatabase().query(WORDS, new String[] { "content" }, null, null,
				"content", null, "MAX(_id) DESC");
		try {
			List<String> words = new ArrayList<String>();
			while (c.moveToNext()) {
				words.add(c.getString(0));
			}
			// An empty table gives an empty list rather than null, unlike getCollects.
			return words;
		} finally {
			c.close();
		}
	}

	/** 清空搜索词 */
	public void clearWords() {
		// This removes every row from words, but the AUTOINCREMENT counter is not reset, so new
		// rows continue with higher _id values.
		getWritableDatabase().delete(WORDS, null, null);
	}
}
