/*
 * Shows a list of recommended apps passed in through the "list" intent extra, with a back button
 * and swipe gestures handled through GestureListener. bindViews must run before readExtras,
 * because showList either fills the list view or reveals the no-data icon, and both views must
 * exist by then.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.RecommendAdapter;
import com.galvelor.ninered.gesture.GestureListener;
import com.galvelor.ninered.model.AppInfo;
import com.galvelor.ninered.myactivity.BasicActivity;

import java.util.List;

public class TuijianActivity extends BasicActivity {
	private GestureDetector gestureDetector; // 手势
	private ImageView backButton = null; // 返回按钮
	private ImageView noDataIcon = null; // 无数据提示图
	private ListView listView = null; // 推荐列表
	private List<AppInfo> recommendations = null; // 推荐数据列表
	private RecommendAdapter adapter = null; // 推荐数据适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuijian);
		PushAgent.getInstance(getApplicationContext()).onAppStart();

		// 绑定视图
		bindViews();

		// 数据显示
		readExtras();

		// 绑定事件
		bindListeners();
	}

	private void readExtras() {
		// The extra is cast unchecked to List<AppInfo>; a missing extra yields null.
		recommendations = (List<AppInfo>) getIntent().getSerializableExtra(
				"list");
		showList();
	}

	private void showList() {
		// Only a missing list shows the no-data icon. An empty list still gets an adapter, and the
		// icon keeps its layout visibility.
		if (recommendations != null) {
			adapter = new RecommendAdapter(this, recommendations);
			listView.setAdapter(adapter);
		} else {
			noDataIcon.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new TuijianBackClickListener(this));
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		noDataIcon = (ImageView) findViewById(R.id.no_tuijian_iv);
		gestureDetector = new GestureDetector(this, new GestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch events go to the detector created in bindViews, and its result is returned as
		// whether the event was consumed.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("软件推荐界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("软件推荐界面");
	}
}
