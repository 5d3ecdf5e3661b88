package com.galvelor.ninered.parser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import android.content.Context;

import com.galvelor.ninered.util.NetworkUtils;

/**
 * 网络数据流：requestStream 直接请求；loadStream 请求并把内容存入文件缓存，
 * 无网络或请求失败时读缓存。
 */
public class StreamCache {

	private final Context context;

	public StreamCache(Context context) {
		this.context = context;
	}

	/** 缓存目录 */
	public static File cacheDir(Context context) {
		return new File(context.getCacheDir(), "streams");
	}

	/** GET 请求，失败或非 200 时返回 null */
	public InputStream requestStream(String url) {
		byte[] body = fetch(url);
		return body == null ? null : new ByteArrayInputStream(body);
	}

	/** GET 请求并缓存；无网络或失败时返回缓存内容，都没有时返回 null */
	public InputStream loadStream(String url) {
		File file = new File(cacheDir(context), fileName(url));
		if (NetworkUtils.isNetworkConnected(context)) {
			byte[] body = fetch(url);
			if (body != null) {
				write(file, body);
				return new ByteArrayInputStream(body);
			}
		}
		if (file.isFile()) {
			try {
				return new FileInputStream(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	static byte[] fetch(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				return out.toByteArray();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	static void write(File file, byte[] body) {
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(body);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static String fileName(String url) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return new BigInteger(1, md.digest(url.getBytes("UTF-8"))).toString(16);
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}
}
