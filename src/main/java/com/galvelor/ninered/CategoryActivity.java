/*
 * Shows the category tab. onCreate finds the views and adds a header of eight category labels and
 * rows sized from the screen width. It then starts a background thread that loads products for a
 * fixed category and wires click handlers, each built with this activity. The back key closes the
 * sliding menu if it is open, and otherwise switches the shared radio group and tab host to the
 * "nine" tab. A scroll listener toggles the back-to-top image and warns once when the list end is
 * reached.
 */
package com.galvelor.ninered;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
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
import com.galvelor.ninered.adapter.CategoryAdapter2;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.parser.IndexTables;

import java.util.List;

public class CategoryActivity extends Activity{
	 private String name ;
	 LinearLayout.LayoutParams squareParams;
 	private LinearLayout.LayoutParams rowParams;
 	private LinearLayout.LayoutParams footerParams;  
    List<Product> products;    
    DataParser parser = new DataParser();
    CategoryAdapter2 adapter = null;
    Handler handler = new CategoryMessageHandler(this);
    ListView listView;
    LinearLayout progressLayout ;
    RelativeLayout loadingLayout;
    private RelativeLayout noProductsLayout ;
	private LinearLayout ll1;
	private LinearLayout ll2;
	private LinearLayout ll3;
    private ImageView searchButton;
    private ImageView topButton;
	private View headerView;
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
   	private LinearLayout cat1Layout ,cat2Layout ,newLayout;
    /**
     * Position of the first visible row when scrolling last came to rest; the scroll listener
     * compares the live position against it.
     */
    int firstVisible = 0;
    /**
     * Cleared the first time the list end is reached, so the no-more-data toast appears at most
     * once per activity instance.
     */
    private boolean hasMore = true;
    private String[] tables;
    String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// Views must be found first, because loadData hides noProductsLayout and
		// bindClickListeners attaches handlers to these views.
		initViews();
		loadData();
		bindClickListeners();
	}
	
	private void initViews(){
		searchButton = (ImageView) findViewById(R.id.search);
		progressLayout = (LinearLayout) findViewById(R.id.linearLayoutPB);
		ll1 = (LinearLayout) findViewById(R.id.ll1);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);
		listView = (ListView) findViewById(R.id.lv);
    	loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		noProductsLayout = (RelativeLayout) findViewById(R.id.no_products);
		topButton = (ImageView) findViewById(R.id.top);
		headerView = getLayoutInflater().inflate(R.layout.category_lv_head, null);
		initHeaderViews();
		listView.addHeaderView(headerView);

	}

	private void initHeaderViews(){
		tv1 = (TextView) headerView.findViewById(R.id.tv1);
		tv2 = (TextView) headerView.findViewById(R.id.tv2);
		tv3 = (TextView) headerView.findViewById(R.id.tv3);
		tv4 = (TextView) headerView.findViewById(R.id.tv4);
		tv5 = (TextView) headerView.findViewById(R.id.tv5);
		tv6 = (TextView) headerView.findViewById(R.id.tv6);
		tv7 = (TextView) headerView.findViewById(R.id.tv7);
		tv8 = (TextView) headerView.findViewById(R.id.tv8);
		cat1Layout = (LinearLayout) headerView.findViewById(R.id.ll_cat1);
		cat2Layout = (LinearLayout) headerView.findViewById(R.id.ll_cat2);
		newLayout = (LinearLayout) headerView.findViewById(R.id.ll_new);
		
		// Sizes use integer arithmetic, multiplying before dividing: at width 720 the square is
		// 360 by 360, rows are 720*32/72 = 320 high and footers are 720*8/72 = 80 high.
		squareParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth()/2,AppConfig.getScreenWidth()/2);
		rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AppConfig.getScreenWidth()*32/72);
		footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AppConfig.getScreenWidth()*8/72);
		
		ll1.setLayoutParams(rowParams);
		ll2.setLayoutParams(rowParams);
		ll3.setLayoutParams(footerParams);
		cat1Layout.setLayoutParams(rowParams);
		cat2Layout.setLayoutParams(rowParams);
		newLayout.setLayoutParams(footerParams);
		
	}
	private void loadData(){
		tables = new IndexTables().getTables();
		// The category id is fixed, so url is CATEGORY_PRODUCTS_URL followed by "&cat=7".
		url = ApiConfig.CATEGORY_PRODUCTS_URL + "&cat=" + 7;
		noProductsLayout.setVisibility(View.GONE);
		// Loading runs off the main thread, and tables and url must be set before the thread
		// starts.
		new Thread(new LoadCategoryTask(CategoryActivity.this)).start();
	}
	
	private void bindClickListeners() {
		ll1.setOnClickListener(new CategoryNoDataToastListener(CategoryActivity.this));
		ll2.setOnClickListener(new CategoryNoDataToastListener2(CategoryActivity.this));
		searchButton.setOnClickListener(new CategorySearchListener(CategoryActivity.this));
		topButton.setOnClickListener(new CategoryScrollToTopListener(CategoryActivity.this));
		tv1.setOnClickListener(new DayShopTopClickListener(CategoryActivity.this));
		tv2.setOnClickListener(new CategoryCatNflag0Listener(CategoryActivity.this));
		tv3.setOnClickListener(new CategoryCatNflag1Listener(CategoryActivity.this));
		tv4.setOnClickListener(new CategoryCatClickListener(CategoryActivity.this));
		tv5.setOnClickListener(new CategoryCatNflag3Listener(CategoryActivity.this));
		tv6.setOnClickListener(new CategoryCatNflag4Listener(CategoryActivity.this));
		tv7.setOnClickListener(new CategoryCatNflag5Listener(CategoryActivity.this));
		tv8.setOnClickListener(new CategoryCatNflag6Listener(CategoryActivity.this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(AppConfig.getSlidingMenu().isMenuShowing()){
        		AppConfig.getSlidingMenu().showContent();
        	}else{
        		AppConfig.getRadioGroup().check(R.id.radio_nine);
        		AppConfig.getTabHost().setCurrentTabByTag("nine");
        	}
    		// Returning true consumes the back key, so it never finishes this activity; other keys
    		// fall through to the default handling.
    		return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
		f.a("分类界面");
	}
	@Override
	public void onPause() {
		super.onPause();
		f.b("分类界面");
	}
	final class CategoryScrollListener implements AbsListView.OnScrollListener {
		
		@Override
		public void onScrollStateChanged(AbsListView v, int scrollState) {
			switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// The snapshot is taken only when the list comes to rest; at position 0 the
					// back-to-top image is hidden because the list is already at the top.
					firstVisible = listView.getFirstVisiblePosition();	
					if(firstVisible == 0){
						topButton.setVisibility(View.GONE);
					}
					break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
			
			int lastVisible = listView.getLastVisiblePosition();
			// totalItemCount includes the header view: with 1 header and 9 products the total is
			// 10, and the check passes once the last visible position is 9.
			if (hasMore && (lastVisible + 1) == totalItemCount) {
				hasMore = false;
				Toast.makeText(CategoryActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
			}
			// Compares against the last resting position: rest at 10, then position 12 hides the
			// image while scrolling down and 8 shows it while scrolling back up; an equal position
			// leaves it unchanged.
			if (listView.getFirstVisiblePosition() - firstVisible > 0)
				topButton.setVisibility(View.GONE);
			else if (listView.getFirstVisiblePosition() - firstVisible < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}       
    }
	
}
