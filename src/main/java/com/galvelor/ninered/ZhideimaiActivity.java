/*
 * Shows a list of goods that LoadZhideimaiTask fetches on a background thread, with a loading
 * overlay visible while the fetch runs. onLoadFailed hides the overlay again and shows a toast.
 * onCreate binds views before loadGoods because loadGoods shows loadingLayout, and it binds the
 * top button last. ZhideimaiHandler and the listener classes receive the activity and work with
 * its package-private fields. Touch events go to a GestureDetector. ScrollListener toggles the
 * scroll-to-top button and warns once when the end of the list is reached.
 */
package com.galvelor.ninered;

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
import android.widget.Toast;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.ZhidemaiAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.util.NetworkUtils;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.gesture.GestureListener;

import java.util.List;

public class ZhideimaiActivity extends BasicActivity {

	private ImageView backButton = null;
	private ImageView topButton = null;
	ListView listView=null;
	
	List<Collect> goodsList=null;
	ZhidemaiAdapter goodsAdapter=null;

	DataParser pageLoader =new DataParser();
	RelativeLayout loadingLayout = null;

	/**
	 * Starts at 170, and bindViews replaces it with AppConfig.getItemWidth().
	 */
	private int itemWidth = 170;
	LinearLayout.LayoutParams itemLayoutParams = null;
	int lastFirstVisible = 0;
	Boolean hasMore=true;
	
	private GestureDetector gestureDetector;

	Handler handler = new ZhideimaiHandler(this);

	/******************************** 生命周期 *****************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhideimai);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
	    loadGoods();
		bindListeners();
	}

	private void bindListeners() {
		topButton.setOnClickListener(new ZhideimaiScrollToTopListener(this));
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView) findViewById(R.id.top);
		gestureDetector=new GestureDetector(this, new GestureListener(this));
		itemWidth = AppConfig
				.getItemWidth();
		// Height is two thirds of the width by integer division, so a width of 170 gives items of
		// 170 by 113.
		itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth * 2 / 3);
	}


	protected void loadGoods() {
		loadingLayout.setVisibility(View.VISIBLE);
		NetworkUtils.checkNetwork(ZhideimaiActivity.this);
		new Thread(new LoadZhideimaiTask(this)).start();
	}

	void onLoadFailed() {
		loadingLayout.setVisibility(View.GONE);
		Toast.makeText(this, "数据加载失败，请稍后再试……", Toast.LENGTH_SHORT).show();
	}
	
	/******************************** 手势返回 *****************************/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Returns the detector's result, so GestureListener decides whether the event counts as
        // handled.
        return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("值得买界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("值得买界面");
	}
	
	final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// Recorded only when scrolling stops; onScroll compares the current first row
				// against it to tell the scroll direction.
				lastFirstVisible = listView.getFirstVisiblePosition();
				if (lastFirstVisible == 0) {
					topButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// bottom counts the rows up to the last visible one. With 20 items and a last visible
			// position of 19, bottom is 20 and the toast fires. An empty list gives -1 + 1 = 0,
			// which also matches a total of 0.
			int bottom = listView.getLastVisiblePosition() + 1;
			if (hasMore && bottom == totalItemCount) {
				// hasMore only ever goes from true to false, so this toast shows at most once per
				// activity.
				hasMore = false;
				Toast.makeText(ZhideimaiActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
			}
			// A first row below the last idle position hides the top button, and one above it
			// shows the button; an equal position leaves the button as it is.
			if (listView.getFirstVisiblePosition() - lastFirstVisible > 0) {
				topButton.setVisibility(View.GONE);
			} else if (listView.getFirstVisiblePosition() - lastFirstVisible < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
