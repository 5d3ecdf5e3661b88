/*
 * Deletes all saved search words by opening a CacheStore, calling clearWords and closing it again;
 * saved collections are left untouched.
 */
package com.galvelor.ninered.cache;

import android.content.Context;

/**
 * 清除保存的搜索词。
 */
public class CacheCleaner {

	private final Context context;

	public CacheCleaner(Context context) {
		this.context = context;
	}

	public void clear() {
		CacheStore store = new CacheStore(context);
		store.clearWords();
		store.close();
	}
}
