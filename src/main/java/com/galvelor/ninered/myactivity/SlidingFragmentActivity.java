/*
 * Routes all content through a SlidingMenu created in onCreate, so both content setters work only
 * after super.onCreate of this class has run.
 */
package com.galvelor.ninered.myactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galvelor.ninered.myview.SlidingMenu;

/**
 * FragmentActivity whose content sits above a SlidingMenu: setContentView fills the content,
 * setBehindContentView the left menu.
 */
public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		// The super call attaches the SlidingMenu itself as the window's root view, while the
		// overridden int version only places layouts inside it.
		super.setContentView(slidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		// slidingMenu is still null before onCreate, so calling this earlier throws
		// NullPointerException.
		slidingMenu.setContent(layoutResID);
	}

	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(layoutResID);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
}
