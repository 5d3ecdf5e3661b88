/*
 * Shows a paged product list for one category. onCreate reads the name and id from the Intent,
 * finds the views, shows the progress view and title, and runs the first request on a background
 * thread. It then wires the back and back-to-top handlers. When scrolling brings the footer row on
 * screen, the scroll listener rebuilds the request from pageStart and starts a next-page thread,
 * and uses loadingMore so that no new request starts while it is 1.
 */
package com.galvelor.ninered;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.CategoryAdapter2;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.parser.DataParser;

import java.util.List;

public class Category_Cat_productActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_twenty_shop);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// readArguments and initViews must both run before loadFirstPage, which reads categoryName
		// and categoryId and uses titleView, progressLayout and footerView.
		readArguments();
		initViews();
		loadFirstPage();
		bindClickListeners();
	}
	
	private void readArguments(){
		Bundle extras = getIntent().getExtras();
		// Needs extras holding "Name" and "Cid", which openProductList in CategoryCatActivity
		// supplies; without extras getExtras() returns null and this line throws.
		categoryName = extras.getString("Name");
		categoryId = extras.getString("Cid");
	}
	private void bindClickListeners(){
		topButton.setOnClickListener(new ProductTopClickListener(Category_Cat_productActivity.this));
		backButton.setOnClickListener(new ProductBackClickListener(Category_Cat_productActivity.this));
	}
	private void loadFirstPage() {
		progressLayout.setVisibility(View.VISIBLE);
		titleView.setText(categoryName);
		// With categoryId "16" and pageStart 0 this gives PRODUCT_LIST_URL followed by
		// "&cid=16&start=0&sort=s&price=5,50".
		requestUrl = ApiConfig.PRODUCT_LIST_URL + "&cid=" + categoryId + "&start="+ pageStart + "&sort=s&price=5,50";
		footerView.setVisibility(View.VISIBLE);
		new Thread(new LoadFirstPageTask(Category_Cat_productActivity.this)).start();
	}
	private void loadNextPage() {
			footerView.setVisibility(View.VISIBLE);
			// Rebuilt on each call, so the request uses whatever value pageStart holds at that
			// moment.
			requestUrl = ApiConfig.PRODUCT_LIST_URL + "&cid=" + categoryId + "&start="+ pageStart + "&sort=s&price=5,50";
			new Thread(new LoadNextPageTask(Category_Cat_productActivity.this)).start();
		}

	private void initViews(){
		titleView = (TextView) findViewById(R.id.title);
		listView = (ListView)findViewById(R.id.lv);
		progressLayout = (RelativeLayout)findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView)findViewById(R.id.top);
		imageSize = AppConfig.getScreenWidth()/2 ;
		// Half the screen width on each side, 360 by 360 at width 720; this replaces the starting
		// value 170 of imageSize.
		imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
		backButton = (ImageView)findViewById(R.id.back);
		footerView = getLayoutInflater().inflate(R.layout.footer_choice, null);
		// The footer counts in totalItemCount, and its being the last row is what triggers the
		// next page in the scroll listener.
		listView.addFooterView(footerView);

	}


	@Override
	protected void onResume() {
		super.onResume();
		f.b(Category_Cat_productActivity.this); 
		f.a("每日特惠页面");
	}
	@Override
	protected void onPause() {
		super.onPause();
		f.a(Category_Cat_productActivity.this); 
		f.b("每日特惠页面");
	}

	final class CategoryProductScrollListener implements AbsListView.OnScrollListener{
        
		@Override
		public void onScrollStateChanged(AbsListView v, int scrollState) {
			switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					firstVisible = listView.getFirstVisiblePosition();	
					if(firstVisible == 0){
						topButton.setVisibility(View.GONE);
					}
					break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int itemsLastIndex = listView.getLastVisiblePosition();
			// onScroll fires many times while the footer stays in view, so loadingMore is set to 1
			// before loading; while it is 1, or hasMore is false, no further request starts.
			if (hasMore && (itemsLastIndex + 1) == totalItemCount && loadingMore == 0) {
				loadingMore = 1;
				loadNextPage();
			}
			if (listView.getFirstVisiblePosition() - firstVisible > 0)
				topButton.setVisibility(View.GONE);
			else if (listView.getFirstVisiblePosition() - firstVisible < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}
		
		
    }
	
	// 数据源
	List<Product> products;
	List<Product> moreProducts;
	DataParser parser = new DataParser();
	String requestUrl = null;
	CategoryAdapter2 adapter = null;
	private ImageView backButton =null;
	private String categoryName;
	private TextView titleView;
	RelativeLayout progressLayout = null;
	private ImageView topButton = null;
	private int imageSize = 170;
	LinearLayout.LayoutParams imageParams = null;  

	// 下拉加载更多页面的数据
	ListView listView = null;
	View footerView = null;
	/**
	 * 0 means no next-page request is under way and 1 means one has been started; the scroll
	 * listener checks it.
	 */
	int loadingMore = 0;
	int pageStart = 0;
	private int requestCount = 0;
	Handler handler = new CategoryProductHandler(this);
	int firstVisible = 0;
	boolean hasMore = true;
	// 分类请求传递的参数
	private String categoryId;
	
}
