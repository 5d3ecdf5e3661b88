/*
 * Inflates the left panel and attaches one shared TabbarLeftClickListener to its entries. The
 * store entry is wired only when FeatureFlags.ENABLE_STORE_300 is true.
 */
package com.galvelor.ninered.myfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvelor.ninered.FeatureFlags;
import com.galvelor.ninered.R;

/**
 * 左边滑动面板：逛街、超值、商城
 */
public class TabbarLeftFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tabbar_left, container, false);
		View.OnClickListener listener = new TabbarLeftClickListener(getActivity());
		view.findViewById(R.id.left_shopping).setOnClickListener(listener);
		view.findViewById(R.id.left_value).setOnClickListener(listener);
		if (FeatureFlags.ENABLE_STORE_300) {
			view.findViewById(R.id.left_store).setOnClickListener(listener);
		} else {
			// When the flag is off, the store entry is hidden rather than left in place without a
			// listener, so users never see an inert button.
			view.findViewById(R.id.left_store).setVisibility(View.GONE);
		}
		return view;
	}
}
