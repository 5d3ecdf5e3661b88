/*
 * Shows a list of goods of one type, fetched on a background thread by LoadZhidemaiProductTask,
 * reusing the activity_zhideimai layout. The more and type extras fill moreType and the title
 * text. onCreate binds views, reads the extras, starts the load, and binds the back and top
 * buttons last. A loading overlay stays visible during the fetch, and onLoadFailed hides it and
 * shows a toast. ZhidemaiProductHandler and the listener classes receive the activity and work
 * through its package-private fields. ScrollListener compares the first visible row with the row
 * recorded at the last idle state to show or hide the top button, and it warns once when the end
 * of the list is visible.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.ZhidemaiProductAdapter;
import com.galvelor.ninered.gesture.GestureListener;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.util.NetworkUtils;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;

import java.util.List;

public class ZhidemaiProductActivity extends BasicActivity {

	private ImageView backButton = null;
	private ImageView topButton = null;
	private TextView titleText = null;
	ListView listView=null;
	
	List<Collect> goodsList=null;
	ZhidemaiProductAdapter goodsAdapter=null;

	DataParser pageLoader =new DataParser();
	RelativeLayout loadingLayout = null;

	/**
	 * Starts at 170 until bindViews reads AppConfig.getItemWidth().
	 */
	private int itemWidth = 170;
	LinearLayout.LayoutParams itemLayoutParams = null;
	
	String moreType=null;
	private String productType=null;
	int lastFirstVisible = 0;
	/**
	 * Cleared the first time the end of the list is visible and never set again, so the
	 * end-of-list toast appears once.
	 */
	Boolean hasMore=true;
	
	private GestureDetector gestureDetector;

	Handler handler = new ZhidemaiProductHandler(this);

	/******************************** 生命周期 *****************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhideimai);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
		// This runs after bindViews because it sets titleText, and before loadGoods so moreType is
		// set when the load thread starts.
		readIntentExtras();
	    loadGoods();
		bindListeners();
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ZhidemaiProductFinishListener(this));
		topButton.setOnClickListener(new ZhidemaiProductScrollToTopListener(this));
		
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		moreType = intent.getStringExtra("more");
		productType = intent.getStringExtra("type");
		// A missing type extra gives null, which TextView displays as empty text.
		titleText.setText(productType);
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		titleText = (TextView) findViewById(R.id.title);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView) findViewById(R.id.top);
		gestureDetector=new GestureDetector(this, new GestureListener(this));
		itemWidth = AppConfig
				.getItemWidth();
		// Items are square, so a width of 170 gives 170 by 170, unlike the two-thirds height used
		// by ZhideimaiActivity.
		itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
	}


	protected void loadGoods() {
		// The overlay is shown before the load thread starts; onLoadFailed is the path in this
		// class that hides it again.
		loadingLayout.setVisibility(View.VISIBLE);
		NetworkUtils.checkNetwork(ZhidemaiProductActivity.this);
		new Thread(new LoadZhidemaiProductTask(this)).start();
	}

	void onLoadFailed() {
		loadingLayout.setVisibility(View.GONE);
		Toast.makeText(this, "数据加载失败，请稍后再试……", Toast.LENGTH_SHORT).show();
	}
	
	/******************************** 手势返回 *****************************/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // The detector's answer is returned as is, so GestureListener decides whether the touch is
        // consumed.
        return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("值得买商品界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("值得买商品界面");
	}
	
	final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {				
				// Only an idle list updates this reference row, so the direction test in onScroll
				// measures from where the last scroll stopped.
				lastFirstVisible = listView.getFirstVisiblePosition();
				if (lastFirstVisible == 0) {
					topButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int bottom = listView.getLastVisiblePosition() + 1;
			// bottom is one past the last visible position. With 12 items and the last visible at
			// position 11, bottom equals 12 and the toast fires. An empty list gives 0, which
			// equals a total of 0.
			if (hasMore && bottom == totalItemCount) {
				hasMore = false;
				Toast.makeText(ZhidemaiProductActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
			}
			// Scrolling down past the reference row hides the top button and scrolling back up
			// shows it, while staying on the same row changes nothing.
			if (listView.getFirstVisiblePosition() - lastFirstVisible > 0) {
				topButton.setVisibility(View.GONE);
			} else if (listView.getFirstVisiblePosition() - lastFirstVisible < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
