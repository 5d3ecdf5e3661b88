/*
 * Pages a ViewPager through a fixed list of Fragments, returning the list entry for each position
 * and the list size as the page count. FragmentPagerAdapter calls getItem only when it holds no
 * fragment for that position yet.
 */
package com.galvelor.ninered.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 多页适配器：每页一个Fragment
 */
public class MyFragmentViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = null;

	public MyFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
