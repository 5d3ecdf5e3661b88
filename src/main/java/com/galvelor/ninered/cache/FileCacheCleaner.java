/*
 * Empties the two cache directories returned by StreamCache.cacheDir and AdShower.cacheDir by
 * deleting each entry directly inside them. A path that is missing or is not a directory makes
 * listFiles return null, and it is skipped.
 */
package com.galvelor.ninered.cache;

import java.io.File;

import android.content.Context;

import com.galvelor.ninered.parser.AdShower;
import com.galvelor.ninered.parser.StreamCache;

/**
 * 清除文件缓存（数据与图片）。
 */
public class FileCacheCleaner {

	private final Context context;

	public FileCacheCleaner(Context context) {
		this.context = context;
	}

	public void clear() {
		delete(StreamCache.cacheDir(context));
		delete(AdShower.cacheDir(context));
	}

	private void delete(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// File.delete removes only files and empty directories, and its result is not checked,
			// so anything it cannot delete stays in place.
			file.delete();
		}
	}
}
