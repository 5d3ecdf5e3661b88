package com.galvelor.ninered.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	public static JSONObject toJsonObject(InputStream is) throws IOException, JSONException {
		return new JSONObject(readString(is));
	}

	public static JSONArray toJsonArray(InputStream is) throws IOException, JSONException {
		return new JSONArray(readString(is));
	}

	/** 读出全部内容（UTF-8）并关闭流 */
	public static String readString(InputStream is) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			is.close();
		}
	}

	/** 合并为一个对象：其 "data" 依次含第一个流与第二个流的条目；第一个流为 null 时不加入 */
	public static JSONObject mergeToJsonObject(InputStream first, InputStream second)
			throws IOException, JSONException {
		JSONArray data = new JSONArray();
		InputStream[] streams = { first, second };
		for (InputStream is : streams) {
			if (is == null) {
				continue;
			}
			JSONArray part = toJsonObject(is).getJSONArray("data");
			for (int i = 0; i < part.length(); i++) {
				data.put(part.get(i));
			}
		}
		JSONObject merged = new JSONObject();
		merged.put("data", data);
		return merged;
	}
}
