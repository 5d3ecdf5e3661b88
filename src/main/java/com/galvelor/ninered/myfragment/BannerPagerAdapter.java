/*
 * Supplies one ImageView per banner to a ViewPager. Each page is created on demand and removed
 * when the pager discards it, and every image loads through a single AdShower made at
 * construction.
 */
package com.galvelor.ninered.myfragment;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvelor.ninered.model.Banner;
import com.galvelor.ninered.parser.AdShower;

import java.util.List;

/**
 * 轮播条：每页一张图片
 */
class BannerPagerAdapter extends PagerAdapter {
	private final Activity activity;
	private final List<Banner> banners;
	private final AdShower imageLoader;

	BannerPagerAdapter(Activity activity, List<Banner> banners) {
		this.activity = activity;
		this.banners = banners;
		imageLoader = new AdShower(activity);
	}

	@Override
	public int getCount() {
		// A null list yields zero pages rather than failing.
		return banners == null ? 0 : banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Passes the container's current width, which is 0 if the pager has not been laid out yet.
		imageLoader.loadImage(banners.get(position).getImageUrl(), activity, imageView, container.getWidth());
		container.addView(imageView);
		// The ImageView itself serves as the page key, which is why isViewFromObject compares by
		// identity.
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
