/*
 * Builds a search screen with three swipeable lists: today's and this week's hot words, which load
 * in the background, and the saved history from CacheStore. Each list shows only the keywords,
 * while the fields keep the full items so listeners can look them up by position. Background
 * threads hand results back through handler.post, so fields and views change only on the UI
 * thread.
 */
package com.galvelor.ninered;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.a.f;
import com.galvelor.ninered.adapter.ViewPagerAdapter;
import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.model.CategoryItem;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面：今日热搜、本周热搜、搜索历史三页，输入时显示搜索结果
 */
public class SearchActivity extends BasicActivity {
	EditText searchInput = null; // 搜索框
	ListView resultPanel = null; // 搜索结果面板
	ViewPager viewPager = null; // 三页
	List<List<CategoryItem>> hotWordLists = null; // 今日、本周热词
	List<CategoryItem> historyList = null; // 搜索历史
	List<CategoryItem> searchResults = null; // 搜索结果
	TextView[] tabs = null; // 三个标签
	ListView[] pages = null; // 三页列表
	private DataParser parser = new DataParser();
	/**
	 * Created during construction on the UI thread, so runnables posted to it run there.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		searchInput = (EditText) findViewById(R.id.search_input);
		resultPanel = (ListView) findViewById(R.id.result_panel);
		viewPager = (ViewPager) findViewById(R.id.search_pager);
		tabs = new TextView[] { (TextView) findViewById(R.id.tab0),
				(TextView) findViewById(R.id.tab1), (TextView) findViewById(R.id.tab2) };
		pages = new ListView[] { new ListView(this), new ListView(this), new ListView(this) };

		historyList = new ArrayList<CategoryItem>();
		List<String> words = new CacheStore(this).getWords();
		// Each history item gets its position as its id, so the third saved word gets "2". A null
		// word list leaves the history empty.
		for (int i = 0; words != null && i < words.size(); i++) {
			historyList.add(new CategoryItem(words.get(i), String.valueOf(i)));
		}
		pages[2].setAdapter(newAdapter(historyList));

		viewPager.setAdapter(new ViewPagerAdapter(pages));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		tabs[0].setOnClickListener(new SearchTab0ClickListener(this));
		tabs[1].setOnClickListener(new SearchTab1ClickListener(this));
		tabs[2].setOnClickListener(new SearchTab2ClickListener(this));
		pages[0].setOnItemClickListener(new SearchResultClickListener0(this));
		pages[1].setOnItemClickListener(new SearchResultClickListener1(this));
		pages[2].setOnItemClickListener(new SearchHistoryClickListener(this));
		resultPanel.setOnItemClickListener(new SearchPanelClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		selectTab(0);

		new Thread() {
			public void run() {
				List<List<CategoryItem>> lists = null;
				try {
					lists = parser.loadTodayAndWeek(SearchActivity.this);
				} catch (Exception e) {
				}
				// A failure leaves lists null. hotWordLists is then set to null, and the first two
				// pages stay without adapters.
				final List<List<CategoryItem>> result = lists;
				handler.post(new Runnable() {
					public void run() {
						hotWordLists = result;
						if (result != null) {
							// Index 0 is taken as today's words and 1 as this week's, so the
							// loaded list must hold at least two entries.
							pages[0].setAdapter(newAdapter(result.get(0)));
							pages[1].setAdapter(newAdapter(result.get(1)));
						}
					}
				});
			}
		}.start();
	}

	/**
	 * 标记标签index（-1：不标记，显示搜索结果面板）
	 */
	void selectTab(int index) {
		// Exactly one tab is highlighted for an index from 0 to 2. The value -1 matches no index,
		// so every tab turns black.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			tabs[i].setTextColor(i == index ? Color.parseColor("#c21e13") : Color.BLACK);
		}
		resultPanel.setVisibility(index == -1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 在结果面板列出keyword的搜索结果
	 */
	void search(final String keyword) {
		new Thread() {
			public void run() {
				List<CategoryItem> list = null;
				try {
					list = parser.loadSearchResults(SearchActivity.this, keyword);
				} catch (Exception e) {
				}
				// A failed load becomes an empty list, so the panel is cleared and searchResults
				// is not null once a search completes.
				final List<CategoryItem> result = list != null ? list : new ArrayList<CategoryItem>();
				handler.post(new Runnable() {
					public void run() {
						// Stored together with the adapter, so the position of a click on the
						// panel indexes the same list.
						searchResults = result;
						resultPanel.setAdapter(newAdapter(result));
					}
				});
			}
		}.start();
	}

	/**
	 * Copies only the keywords into a new list, so adapter rows line up one to one with the given
	 * items.
	 */
	private ArrayAdapter<String> newAdapter(List<CategoryItem> items) {
		List<String> names = new ArrayList<String>();
		for (CategoryItem item : items) {
			names.add(item.getKeyword());
		}
		return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("搜索界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("搜索界面");
	}
}
