/*
 * Attaches a dedicated click listener to each of the eight channel views. The screen keeps no
 * state of its own.
 */
package com.galvelor.ninered;

import android.os.Bundle;

import com.umeng.a.f;
import com.galvelor.ninered.myactivity.BasicActivity;

/**
 * 商城界面：八个频道入口
 */
public class StoreActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);
		findViewById(R.id.clearance).setOnClickListener(new StoreClearanceClickListener(this));
		findViewById(R.id.cosmetics).setOnClickListener(new StoreCosmeticsClickListener(this));
		findViewById(R.id.daily_deal).setOnClickListener(new StoreDailyDealClickListener(this));
		findViewById(R.id.lottery).setOnClickListener(new StoreLotteryClickListener(this));
		findViewById(R.id.recharge).setOnClickListener(new StoreMobileRechargeClickListener(this));
		findViewById(R.id.mom).setOnClickListener(new StoreMomClickListener(this));
		findViewById(R.id.style).setOnClickListener(new StoreStyleClickListener(this));
		findViewById(R.id.ten_yuan).setOnClickListener(new StoreTenYuanClickListener(this));
	}

	/**
	 * The same label goes to f.a in onResume and to f.b in onPause, pairing the two calls for each
	 * visit to this screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		f.a("商城界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("商城界面");
	}
}
