package com.galvelor.ninered.parser;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 图片加载：在后台线程读取文件缓存或下载，再在主线程显示到 ImageView。
 */
public class AdShower {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	/** 每个 ImageView 最后请求的地址，复用的行只显示自己的图片 */
	private static final Map<ImageView, String> REQUESTS = new WeakHashMap<ImageView, String>();

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AdShower(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** 缓存目录 */
	public static File cacheDir(Context context) {
		return new File(context.getCacheDir(), "images");
	}

	/** 显示图片，加载前显示占位图 */
	public void showImage(String url, Activity activity, ImageView imageView, int size, int placeholder) {
		imageView.setImageResource(placeholder);
		load(url, imageView, size);
	}

	public void loadImage(String url, Activity activity, ImageView imageView, int size) {
		load(url, imageView, size);
	}

	public void loadImageWithPlaceholder(String url, Activity activity, ImageView imageView, int size,
			int placeholder, String flag) {
		imageView.setImageResource(placeholder);
		load(url, imageView, size);
	}

	private void load(final String url, final ImageView imageView, final int size) {
		synchronized (REQUESTS) {
			REQUESTS.put(imageView, url);
		}
		if (url == null) {
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(url, size);
				if (bitmap == null) {
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						synchronized (REQUESTS) {
							if (!url.equals(REQUESTS.get(imageView))) {
								return;
							}
						}
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private Bitmap decode(String url, int size) {
		File file = new File(cacheDir(context), StreamCache.fileName(url));
		if (!file.isFile()) {
			byte[] body = StreamCache.fetch(url);
			if (body == null) {
				return null;
			}
			StreamCache.write(file, body);
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (size > 0 && bounds.outWidth / (options.inSampleSize * 2) >= size
				&& bounds.outHeight / (options.inSampleSize * 2) >= size) {
			options.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(file.getPath(), options);
	}
}
