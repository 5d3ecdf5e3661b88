/*
 * Shows a fixed array of prebuilt views as ViewPager pages. instantiateItem adds the view for a
 * position to the container and returns that same view as the page key, which is why
 * isViewFromObject compares by identity. destroyItem removes the view again so it can be re-added
 * later.
 */
package com.galvelor.ninered.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 多页适配器：每页是一个已建好的视图
 */
public class ViewPagerAdapter extends PagerAdapter {
	private final View[] pages;

	public ViewPagerAdapter(View[] pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages[position]);
		return pages[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
