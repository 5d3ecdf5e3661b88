/*
 * Shows the saved collects. onCreate finds the views, builds the gesture detector and icon size,
 * and wires the back and empty-image handlers. Each onResume reloads the collects from CacheStore,
 * and a null result shows the empty image in place of the list.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.CollectAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.gesture.GestureListener;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.myactivity.BasicActivity;

import java.util.List;

public class CollectActivity extends BasicActivity {
	private GestureDetector gestureDetector;
	private ImageView backButton = null,emptyView = null;
	private ListView listView = null;
	private List<Collect> collects = null;
	private CollectAdapter collectAdapter = null;
	private CacheStore collectStore ;
	private  LinearLayout.LayoutParams iconParams = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();
		bindClickListeners();
	}
	
	protected void refreshCollects(){
		collectStore = new CacheStore(CollectActivity.this);
		collects = collectStore.getCollects();
		// Only null counts as empty; an empty list keeps the list view visible with no rows and
		// the empty image hidden.
		if(collects == null){
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			// A new adapter replaces the old one on each refresh; iconParams is already set
			// because initViews runs in onCreate, and onCreate always comes before onResume.
			collectAdapter = new CollectAdapter(CollectActivity.this,collects , iconParams);
			listView.setAdapter(collectAdapter);
		}
	}
	
	private void bindClickListeners(){
		backButton.setOnClickListener(new CollectBackClickListener(CollectActivity.this));
		emptyView.setOnClickListener(new CollectEmptyClickListener(CollectActivity.this));		
	}
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		emptyView = (ImageView) findViewById(R.id.no_collect_iv);
		gestureDetector = new GestureDetector(this,new GestureListener(this));
		iconParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth()/2,AppConfig.getScreenWidth()/2);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate rebuilds the list each time the screen returns to
		// the foreground.
		refreshCollects();
		f.a("收藏界面");
	}
	@Override
	public void onPause() {
		super.onPause();
		f.b("收藏界面");
	}
	
	
}
