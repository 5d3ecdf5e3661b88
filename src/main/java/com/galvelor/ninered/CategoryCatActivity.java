/*
 * Shows one category. onCreate finds the views and reads the nflag id from the starting Intent. It
 * starts two background threads, one after setting baseUrl to the category list address and one
 * after setting url to that id's products address, then wires the back, search, back-to-top and
 * grid item handlers. openProductList opens Category_Cat_productActivity with a chosen name and
 * id. The scroll listener toggles the back-to-top image and warns once at the list end.
 */
package com.galvelor.ninered;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.adapter.CategoryAdapter;
import com.galvelor.ninered.adapter.CategoryAdapter2;
import com.galvelor.ninered.util.ApiConfig;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Category;
import com.galvelor.ninered.model.Product;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.parser.IndexTables;

import java.util.List;

public class CategoryCatActivity extends Activity{
	private ImageView backButton,searchButton,topButton ;	
	DataParser parser = new DataParser();
	List<Product> products;
	List<Category> categories;
	GridView gridView;
	ListView listView;
	RelativeLayout loadingLayout;
    private RelativeLayout noProductsLayout ;
    View headerView;
    String url,baseUrl;
    CategoryAdapter2 adapter = null;
    CategoryAdapter categoryAdapter = null;
    LinearLayout.LayoutParams gridParams,cellParams,squareParams;
    private LinearLayout.LayoutParams footerParams;  
	private LinearLayout  newLayout ; 
    String[] tables;
    private String categoryName;
    int nflag = 0, subCategoryCount = 0;
    Handler handler = new CategoryCatHandler(this);
    int firstVisible = 0;
    private boolean hasMore = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_cat);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initViews();		
		readIntentExtras();
		loadCategoryProducts();
		bindClickListeners();		
	}
	private void readIntentExtras(){
		Bundle bundle = getIntent().getExtras();
		// A missing key gives 0; getExtras() returns null when the Intent has no extras, and this
		// line then throws, so callers must pass a bundle.
		nflag = bundle.getInt("nflag", 0);
		// The first thread starts here, before loadCategoryProducts starts the second, and the two
		// then run concurrently.
		loadCategories();
		
	}
	private void loadCategories(){
		tables = new IndexTables().getTables();
		baseUrl = ApiConfig.CATEGORY_LIST_URL ;
		new Thread(new LoadCategoryCatProductsTask(CategoryCatActivity.this)).start();
	}
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.back);
		searchButton = (ImageView) findViewById(R.id.search);
		listView = (ListView) findViewById(R.id.lv);
    	loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		noProductsLayout = (RelativeLayout) findViewById(R.id.no_products);		
		topButton = (ImageView) findViewById(R.id.top);	
		headerView = getLayoutInflater().inflate(R.layout.category_cat_lv_head, null);	
		initHeaderViews();
	}
	private void initHeaderViews(){
		gridView = (GridView) headerView.findViewById(R.id.gv);
		newLayout = (LinearLayout)headerView.findViewById(R.id.ll_new);
		// At screen width 720 the square is 360 by 360 and the footer height is 720*8/72 = 80.
		squareParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth()/2,AppConfig.getScreenWidth()/2);				
		footerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,AppConfig.getScreenWidth()*8/72);
		newLayout.setLayoutParams(footerParams);
		
	}

	private void loadCategoryProducts(){
		// Reads nflag, so readIntentExtras must run first; for nflag 3 this gives
		// CATEGORY_PRODUCTS_URL followed by "&cat=3".
		url = ApiConfig.CATEGORY_PRODUCTS_URL +"&cat=" +nflag ;
		
		noProductsLayout.setVisibility(View.GONE);
		// The empty-state view is hidden and the progress view shown before the thread starts.
		loadingLayout.setVisibility(View.VISIBLE);
		
		new Thread(new LoadCategoryCatListTask(CategoryCatActivity.this)).start();
	}
	private void bindClickListeners(){
	   backButton.setOnClickListener(new CategoryCatFinishListener(CategoryCatActivity.this));
	   searchButton.setOnClickListener(new CategoryCatSearchListener(CategoryCatActivity.this));
	   topButton.setOnClickListener(new CategoryCatScrollToTopListener(CategoryCatActivity.this));
	   gridView.setOnItemClickListener(new CategoryItemClickListener(CategoryCatActivity.this));
	}
	/**
	 * The extra keys "Cid" and "Name" must match the ones Category_Cat_productActivity reads in
	 * readArguments.
	 */
	final void openProductList(String name,String cid){
		Intent intent = new Intent(getApplicationContext(),Category_Cat_productActivity.class);
		intent.putExtra("Cid", cid);
		intent.putExtra("Name", name);
		startActivity(intent);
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
	 final class CategoryCatScrollListener implements AbsListView.OnScrollListener {
			
			@Override
			public void onScrollStateChanged(AbsListView v, int scrollState) {
				switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// The snapshot is taken when the list comes to rest, and the image is
						// hidden at position 0.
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
				// hasMore turns false on the first hit, so the toast shows at most once per
				// activity instance.
				if (hasMore && (lastVisible + 1) == totalItemCount) {
					hasMore = false;
					Toast.makeText(CategoryCatActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
				}
				// Rest at 10, then position 12 hides the image and 8 shows it.
				if (listView.getFirstVisiblePosition() - firstVisible > 0)
					topButton.setVisibility(View.GONE);
				else if (listView.getFirstVisiblePosition() - firstVisible < 0) {
					topButton.setVisibility(View.VISIBLE);
				}
			}       
	    }
}
