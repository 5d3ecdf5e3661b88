package com.galvelor.ninered;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

import backend.StubServer;

/**
 * Test helper: one StubServer for the whole JVM (its data folder and address are kept in the
 * System properties "ninered.data" and "ninered.api", since Robolectric may load this class in
 * several class loaders). Touch it before anything loads ApiConfig.
 */
public class Backend {
	static final File DATA = data();

	private static synchronized File data() {
		String dir = System.getProperty("ninered.data");
		if (dir != null) {
			return new File(dir);
		}
		try {
			File data = Files.createTempDirectory("ninered-data").toFile();
			StubServer server = StubServer.start(data, 0);
			System.setProperty("ninered.data", data.getPath());
			System.setProperty("ninered.api", "http://localhost:" + server.port() + "/");
			return data;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes the UTF-8 body the stub server answers for fullUrl. */
	static void put(String fullUrl, String body) {
		putBytes(fullUrl, body.getBytes(StandardCharsets.UTF_8));
	}

	static void putBytes(String fullUrl, byte[] body) {
		URI uri = URI.create(fullUrl);
		File file = StubServer.fileFor(DATA, uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()), null);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(body);
			out.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Deletes every served file. */
	static void clear() {
		delete(DATA);
	}

	private static void delete(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			delete(f);
			f.delete();
		}
	}

	/** Idles the main looper until cond is true; AssertionError after 10 s. */
	static void waitFor(Callable<Boolean> cond) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				ShadowLooper.idleMainLooper();
				if (cond.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("condition not met in 10 s");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
