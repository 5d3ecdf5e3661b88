/*
 * Robolectric tests for SearchActivity: three tabs over today and week hot words plus search
 * history, typed-in suggestions, and opening a web search from any list. open() registers the
 * hot-word answer before building the activity and waits until hotWordLists is set. History comes
 * from a CacheStore word saved before open. Typing fires a search request, and the tests wait for
 * searchResults to change before they check the result panel.
 */
package com.galvelor.ninered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.util.AdChecker;
import com.galvelor.ninered.util.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() {
		Backend.clear();
	}

	static SearchActivity open() {
		// Today has two words and week has one, so page 0 counts 2 and page 1 starts with "凉鞋".
		Backend.put(ApiConfig.TODAY_WEEK_URL, "{\"today\":[\"连衣裙\",\"T恤\"],\"week\":[\"凉鞋\"]}");
		final SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		Backend.waitFor(() -> a.hotWordLists != null);
		return a;
	}

	static void click(ListView lv, int position) {
		// Builds a fresh row with getView and passes the position as both position and id, so the
		// click does not depend on rows being laid out.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	static void assertTabs(SearchActivity a, int selected) {
		for (int i = 0; i < 3; i++) {
			// Exactly the tab at selected must be selected. Passing -1 requires that no tab is
			// selected.
			assertEquals(i == selected, a.tabs[i].isSelected());
		}
	}

	@Test
	public void threeTabsOverHotWordsAndHistory() {
		// The word must be saved before open so the history page and historyList read it when the
		// activity is built.
		new CacheStore(RuntimeEnvironment.getApplication()).save("雨伞");
		SearchActivity a = open();
		assertEquals(2, a.pages[0].getAdapter().getCount());
		assertEquals("连衣裙", a.pages[0].getAdapter().getItem(0));
		assertEquals("凉鞋", a.pages[1].getAdapter().getItem(0));
		assertEquals("雨伞", a.pages[2].getAdapter().getItem(0));
		assertEquals("雨伞", a.historyList.get(0).getKeyword());
		assertTabs(a, 0);

		// Tab clicks move the pager, and setCurrentItem moves the selected tab back, so each side
		// keeps the other in step.
		a.tabs[2].performClick();
		assertEquals(2, a.viewPager.getCurrentItem());
		assertTabs(a, 2);
		a.tabs[1].performClick();
		assertEquals(1, a.viewPager.getCurrentItem());
		assertTabs(a, 1);
		a.viewPager.setCurrentItem(0);
		assertTabs(a, 0);
		assertEquals(View.GONE, a.resultPanel.getVisibility());
	}

	@Test
	public void typingShowsResultsBlankChangesNothing() {
		Backend.put(ApiConfig.SEARCH_URL + AdChecker.encode("裙"), "{\"result\":[\"长裙\",\"短裙\"]}");
		final SearchActivity a = open();
		// Whitespace-only input starts no search: the panel stays GONE, tab 0 stays selected and
		// searchResults stays null.
		a.searchInput.setText("   ");
		assertEquals(View.GONE, a.resultPanel.getVisibility());
		assertTabs(a, 0);
		assertNull(a.searchResults);

		// The answer is keyed by SEARCH_URL plus the encoded keyword. A result shows the panel and
		// deselects every tab.
		a.searchInput.setText("裙");
		Backend.waitFor(() -> a.searchResults != null);
		assertEquals(View.VISIBLE, a.resultPanel.getVisibility());
		assertTabs(a, -1);
		assertEquals(2, a.resultPanel.getAdapter().getCount());
		assertEquals("短裙", a.resultPanel.getAdapter().getItem(1));
	}

	@Test
	public void noResultsGiveAnEmptyPanel() {
		final SearchActivity a = open();
		// No answer is put for this word, yet searchResults still becomes non-null, as an empty
		// list behind a visible panel.
		a.searchInput.setText("无");
		Backend.waitFor(() -> a.searchResults != null);
		assertEquals(View.VISIBLE, a.resultPanel.getVisibility());
		assertEquals(0, a.resultPanel.getAdapter().getCount());
	}

	@Test
	public void aWordFromEachListOpensWebSearch() {
		new CacheStore(RuntimeEnvironment.getApplication()).save("雨伞");
		Backend.put(ApiConfig.SEARCH_URL + AdChecker.encode("裙"), "{\"result\":[\"长裙\"]}");
		final SearchActivity a = open();
		a.searchInput.setText("裙");
		Backend.waitFor(() -> a.searchResults != null && a.searchResults.size() == 1);

		// The positions pick "T恤" at index 1 on the today page and index 0 on every other list.
		ListView[] lists = { a.resultPanel, a.pages[0], a.pages[1], a.pages[2] };
		String[] words = { "长裙", "T恤", "凉鞋", "雨伞" };
		int[] positions = { 0, 1, 0, 0 };
		for (int i = 0; i < lists.length; i++) {
			// A click writes its word into the input with the cursor at the end, which starts a
			// new search. The loop waits for searchResults to be replaced before the next click so
			// the searches do not overlap.
			final Object before = a.searchResults;
			click(lists[i], positions[i]);
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(2002, intent.getIntExtra("flag", 0));
			assertEquals(ApiConfig.SEARCH_URL + AdChecker.encode(words[i]), intent.getStringExtra("url"));
			assertEquals("搜索：" + words[i], intent.getStringExtra("titleContent"));
			assertEquals(words[i], a.searchInput.getText().toString());
			assertEquals(words[i].length(), a.searchInput.getSelectionStart());
			Backend.waitFor(() -> a.searchResults != before);
		}
		assertFalse(a.isFinishing());
		assertTrue(a.resultPanel.getVisibility() == View.VISIBLE);
	}
}
