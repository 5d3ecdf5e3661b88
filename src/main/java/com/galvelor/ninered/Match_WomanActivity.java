/*
 * Shows a list of pictures loaded in the background. onCreate sets the title and starts
 * MatchWomanLoadRunnable. Its 1002 message reaches MatchWomanHandler, which calls showPictures on
 * the UI thread and reads the pictures field the runnable filled.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvelor.ninered.adapter.ItemPicAdapter;
import com.galvelor.ninered.model.ItemPic;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;

import java.util.List;

/**
 * 美人志：图片列表
 */
public class Match_WomanActivity extends BasicActivity {
	DataParser dataService = new DataParser();
	Handler handler = new MatchWomanHandler(this);
	List<ItemPic> pictures = null;
	private ListView listView = null;
	private View loadingView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_woman);
		((TextView) findViewById(R.id.title)).setText("美人志");
		listView = (ListView) findViewById(R.id.lv);
		loadingView = findViewById(R.id.loading);
		new Thread(new MatchWomanLoadRunnable(this)).start();
	}

	/**
	 * 显示图片；无数据时提示
	 */
	void showPictures() {
		// Hidden first, so the loading view disappears on failure as well as on success.
		loadingView.setVisibility(View.GONE);
		if (pictures == null) {
			Toast.makeText(this, "网络无数据，请查看数据链接...", Toast.LENGTH_LONG).show();
			return;
		}
		listView.setAdapter(new ItemPicAdapter(this, pictures));
	}
}
