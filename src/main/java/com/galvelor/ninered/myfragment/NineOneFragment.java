/*
 * Creates its banner pager in code as the list header and starts a single OneLoadTask, which loads
 * products and then banners on one thread. OneFragmentHandler applies each result. Unlike
 * NineFragment there is no header image and there are no entry buttons, and a failure always shows
 * a toast.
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
import android.widget.Toast;

import com.galvelor.ninered.R;
import com.galvelor.ninered.adapter.CollectAdapter;
import com.galvelor.ninered.model.Banner;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.myview.MyViewPager;
import com.galvelor.ninered.parser.DataParser;
import com.galvelor.ninered.util.ApiConfig;

import java.util.List;

/**
 * 一页商品及其轮播条。type为页组（超值页为2，逛街商品页为3），index为组内页号（逛街商品页为分类vid）；
 * 商品取自RP_LIST_URL，轮播条取自BANNER_LIST_URL，两者都带上"&type=type&index=index"
 */
public class NineOneFragment extends Fragment {
	DataParser dataService = new DataParser();
	Handler handler = new OneFragmentHandler(this);
	String productUrl = null, bannerUrl = null;
	List<Collect> productList = null;
	CollectAdapter adapter = null;
	LinearLayout.LayoutParams imageParams = null; // 商品图片的布局参数
	List<Banner> bannerList = null;
	int currentBannerIndex = 0;
	MyViewPager bannerPager = null;
	ListView listView = null;
	View loadingView = null;
	private ImageView topButton = null;

	/**
	 * Converts the int index to text and defers to the String constructor, so both forms build
	 * identical URLs.
	 */
	public NineOneFragment(int index, int type, LinearLayout.LayoutParams layoutParams) {
		this(String.valueOf(index), type, layoutParams);
	}

	public NineOneFragment(String index, int type, LinearLayout.LayoutParams layoutParams) {
		imageParams = layoutParams;
		// Example: type 2 with index 5 appends "&type=2&index=5" to each base URL.
		productUrl = ApiConfig.RP_LIST_URL + "&type=" + type + "&index=" + index;
		bannerUrl = ApiConfig.BANNER_LIST_URL + "&type=" + type + "&index=" + index;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_nine_one, container, false);
		listView = (ListView) view.findViewById(R.id.lv);
		loadingView = view.findViewById(R.id.relativeLayoutPB);
		topButton = (ImageView) view.findViewById(R.id.top);
		bannerPager = new MyViewPager(getActivity());
		// The height is two-fifths of the screen width, e.g. 288 pixels on a 720-pixel screen.
		// AbsListView params are needed because the pager is a list header.
		bannerPager.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				getResources().getDisplayMetrics().widthPixels * 2 / 5));
		listView.addHeaderView(bannerPager);
		topButton.setOnClickListener(new ScrollToTopOneClickListener(this));
		bannerPager.setOnPageClickListener(new BannerAdOneClickListener(this));
		bannerPager.setOnPageChangeListener(new OnePageChangeListener(this));
		new Thread(new OneLoadTask(this)).start();
		return view;
	}

	/**
	 * 加载失败
	 */
	void onLoadFailed() {
		loadingView.setVisibility(View.GONE);
		// Shown whether or not a list is already displayed; OneLoadTask can reach its failure path
		// after products have already been posted.
		Toast.makeText(getActivity(), "网络不稳定，请查看数据链接...", Toast.LENGTH_LONG).show();
	}

	/**
	 * 用bannerList重建轮播条，并回到上次选中的页
	 */
	void refreshBanners() {
		// setAdapter returns the pager to its first page, hence the 1006 message that follows.
		bannerPager.setAdapter(new BannerPagerAdapter(getActivity(), bannerList));
		handler.sendMessage(handler.obtainMessage(1006));
	}

	/**
	 * 离开第一行时显示回到顶部按钮
	 */
	class ScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// firstVisibleItem counts the banner header as position 0, so the button shows once
			// the banner has scrolled fully away.
			topButton.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
