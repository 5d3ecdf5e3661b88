/*
 * Builds a list whose header holds the banner pager, a header image and five entry buttons, then
 * starts three background loads. The loader tasks and FragmentHandler receive this fragment and
 * share its package-private fields, so results reach the UI through handler messages rather than
 * return values. refreshHeader chains into ListLoadTask, and refreshBanners rebuilds the pager
 * from bannerList.
 */
package com.galvelor.ninered.myfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvelor.ninered.R;
import com.galvelor.ninered.adapter.CollectAdapter;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.model.Banner;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.model.SwitchInfo;
import com.galvelor.ninered.myview.MyViewPager;
import com.galvelor.ninered.parser.AdShower;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.util.ApiConfig;

import java.util.List;

/**
 * 九块九主页：轮播条、五个入口、商品列表
 */
public class NineFragment extends Fragment {
	DataParser dataService = new DataParser(); // 数据解析
	Handler handler = new FragmentHandler(this); // 各加载任务的结果在此处理
	String productUrl = ApiConfig.RP_LIST_URL; // 商品列表地址
	String switchInfoUrl = ApiConfig.SWITCH_INFO_URL; // 开关信息地址
	String bannerRequestUrl = ApiConfig.BANNER_LIST_URL; // 备用轮播条地址
	List<Collect> productList = null; // 商品，每项两件
	CollectAdapter adapter = null;
	LinearLayout.LayoutParams imageParams = null; // 商品图片的布局参数
	SwitchInfo configData = null;
	List<Banner> headerBanners = null; // 头部图片数据
	String headerImageUrl = null; // 头部图片地址
	List<Banner> bannerList = null; // 轮播条显示的数据
	List<Banner> fetchedBanners = null; // 新取得的轮播条数据
	boolean bannerDataReady = false;
	int currentBannerIndex = 0; // 轮播条当前页
	MyViewPager bannerPager = null;
	ListView listView = null;
	View loadingView = null, emptyView = null;
	private ImageView topButton = null, headerImage = null;
	/**
	 * Separate from each BannerPagerAdapter's own AdShower; here it is used only for the header
	 * image.
	 */
	private AdShower imageLoader = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_nine, container, false);
		listView = (ListView) view.findViewById(R.id.lv);
		loadingView = view.findViewById(R.id.relativeLayoutPB);
		emptyView = view.findViewById(R.id.no_products);
		topButton = (ImageView) view.findViewById(R.id.top);
		// Inflated with listView as parent but not attached, so it gets list layout params.
		// addHeaderView must run before any adapter is set on the list.
		View headerView = inflater.inflate(R.layout.nine_lv_head, listView, false);
		bannerPager = (MyViewPager) headerView.findViewById(R.id.banner);
		headerImage = (ImageView) headerView.findViewById(R.id.iv);
		listView.addHeaderView(headerView);
		// Each product image is a square half the screen width, e.g. 360 by 360 on a
		// 720-pixel-wide screen, which fits two products per row.
		imageParams = new LinearLayout.LayoutParams(AppConfig.getScreenWidth() / 2, AppConfig.getScreenWidth() / 2);
		imageLoader = new AdShower(getActivity());

		// 绑定事件
		headerView.findViewById(R.id.tv1).setOnClickListener(new ShopOneDayClickListener(this));
		headerView.findViewById(R.id.tv2).setOnClickListener(new ShopTopClickListener(this));
		headerView.findViewById(R.id.tv3).setOnClickListener(new MenHelpClickListener(this));
		headerView.findViewById(R.id.tv4).setOnClickListener(new MatchWomanClickListener(this));
		headerView.findViewById(R.id.tv5).setOnClickListener(new HuodongLoginClickListener(this));
		headerImage.setOnClickListener(new NoDataToastClickListener(this));
		emptyView.setOnClickListener(new NoDataHintClickListener(this));
		topButton.setOnClickListener(new ScrollToTopClickListener(this));
		bannerPager.setOnPageClickListener(new BannerAdClickListener(this));
		bannerPager.setOnPageChangeListener(new PageChangeListener(this));

		// 加载数据：商品、开关信息、头部图片后接轮播条
		new Thread(new AdapterLoadTask(this)).start();
		// These three threads run concurrently with no ordering between them; only HeaderLoader's
		// two steps run in sequence.
		new Thread(new BannerLoadTask(this)).start();
		new Thread(new HeaderLoader()).start();
		return view;
	}

	/**
	 * 加载失败：列表未建立时显示失败提示
	 */
	void onLoadFailed() {
		loadingView.setVisibility(View.GONE);
		// A null adapter means no product list was ever shown, so the empty view appears. If an
		// earlier load succeeded, the existing list stays visible.
		if (adapter == null) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 用bannerList重建轮播条，并回到上次选中的页
	 */
	void refreshBanners() {
		bannerPager.setVisibility(View.VISIBLE);
		// A new adapter each time drops the old pages. setAdapter returns the pager to its first
		// page, which is why the 1006 message follows.
		bannerPager.setAdapter(new BannerPagerAdapter(getActivity(), bannerList));
		handler.sendMessage(handler.obtainMessage(1006));
	}

	/**
	 * 显示头部图片，再加载轮播条
	 */
	void refreshHeader() {
		// With no header URL the image keeps its layout visibility, but the list load below still
		// starts.
		if (headerImageUrl != null) {
			headerImage.setVisibility(View.VISIBLE);
			imageLoader.loadImage(headerImageUrl, getActivity(), headerImage, AppConfig.getScreenWidth());
		}
		// Starts a fresh thread on every call, so repeated calls to refreshHeader start repeated
		// loads.
		new Thread(new ListLoadTask(this)).start();
	}

	/**
	 * 头部图片先于轮播条取得，refreshHeader时已可显示
	 */
	class HeaderLoader implements Runnable {
		public void run() {
			// Both tasks are run directly on this thread, not started, so NetworkLoadTask begins
			// only after HeaderDataLoadTask returns.
			new HeaderDataLoadTask(NineFragment.this).run();
			new NetworkLoadTask(NineFragment.this).run();
		}
	}

	/**
	 * 离开第一行时显示回到顶部按钮
	 */
	class ScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// firstVisibleItem counts the header view as position 0, so the button appears once
			// the header has scrolled fully out of view.
			topButton.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
