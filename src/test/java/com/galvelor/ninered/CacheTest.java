package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galvelor.ninered.cache.CacheCleaner;
import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.cache.FileCacheCleaner;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.parser.StreamCache;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.util.JsonUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** StreamCache's file cache and CacheStore's favourites and saved words. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

	private Application ctx;

	@Before
	public void setUp() {
		Backend.clear();
		ctx = RuntimeEnvironment.getApplication();
	}

	@Test
	public void offlineLoadReadsTheCachedBody() throws Exception {
		Backend.put(ApiConfig.TEAM_LIST_URL, "{\"data\":[{\"code\":\"c\",\"juLogo\":\"l\",\"juSlogo\":\"s\","
				+ "\"juBanner\":\"b\",\"juBrand_id\":\"1\",\"name\":\"品牌\",\"juDiscount\":\"3.5\"}]}");
		DataParser parser = new DataParser();
		assertEquals("品牌", parser.loadBrandList(ctx, ApiConfig.TEAM_LIST_URL).get(0).getName());

		Backend.clear();
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		StreamCache cache = new StreamCache(ctx);
		assertEquals("品牌", parser.loadBrandList(ctx, ApiConfig.TEAM_LIST_URL).get(0).getName());
		assertNull(cache.requestStream(ApiConfig.TEAM_LIST_URL));
		assertNull(cache.loadStream(ApiConfig.MENU_URL));

		new FileCacheCleaner(ctx).clear();
		assertNull(cache.loadStream(ApiConfig.TEAM_LIST_URL));
	}

	@Test
	public void onlineFailureFallsBackToCache() throws Exception {
		Backend.put(ApiConfig.MENU_URL, "{\"menu\":[\"a\"]}");
		StreamCache cache = new StreamCache(ctx);
		assertEquals("{\"menu\":[\"a\"]}", JsonUtils.readString(cache.loadStream(ApiConfig.MENU_URL)));
		Backend.clear();
		assertNull(cache.requestStream(ApiConfig.MENU_URL));
		assertEquals("{\"menu\":[\"a\"]}", JsonUtils.readString(cache.loadStream(ApiConfig.MENU_URL)));
	}

	@Test
	public void favouritesAddFindRemoveAndList() {
		CacheStore store = new CacheStore(ctx);
		assertNull(store.getCollects());
		for (int i = 1; i <= 3; i++) {
			store.addCollection("id" + i, "t" + i, "img" + i, i + ".9", "9" + i, null, 100 + i);
		}
		store.addCollection("id1", "t1 again", "img1", "1.9", "91", "click", 101);
		assertEquals("t1 again", store.findById("id1").getTitle());
		assertEquals("click", store.findById("id1").getClickUrl());
		assertNull(store.findById("id' OR '1'='1"));

		List<Collect> rows = store.getCollects();
		assertEquals(2, rows.size());
		assertEquals("id2", rows.get(0).getId());
		assertEquals("id3", rows.get(0).getSecondId());
		assertEquals(102, rows.get(0).getRpType());
		assertEquals(103, rows.get(0).getSecondRpType());
		assertEquals("1.9", rows.get(1).getPrice());
		assertTrue(rows.get(0).isHasSecond());
		assertFalse(rows.get(1).isHasSecond());

		store.removeCollection("id2");
		assertNull(store.findById("id2"));
		store.removeCollection("id1");
		store.removeCollection("id3");
		assertNull(store.getCollects());
	}

	@Test
	public void savedWordsNewestFirstAndCleared() {
		CacheStore store = new CacheStore(ctx);
		store.save("a");
		store.save("b");
		store.save("a");
		assertEquals(2, store.getWords().size());
		assertEquals("a", store.getWords().get(0));
		new CacheCleaner(ctx).clear();
		assertEquals(0, store.getWords().size());
	}
}
