/*
 * Wires each settings row to its own click listener and starts SetLoadRunnable, whose result comes
 * back through SetHandler. shopOpen, apiClient and handler are package-visible so those helpers
 * can share them.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.os.Handler;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.parser.DataParser;

/**
 * Settings: about, clear cache, feedback, merchant registration, FAQ and the version row. The
 * merchant switch is asked from the server on start (SetLoadRunnable).
 */
public class SetActivity extends BasicActivity {

	/**
	 * Starts false, before any answer from the background load.
	 */
	boolean shopOpen = false;
	DataParser apiClient = new DataParser();
	Handler handler = new SetHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		findViewById(R.id.back).setOnClickListener(new SetBackClickListener(this));
		findViewById(R.id.set_about).setOnClickListener(new AboutClickListener(this));
		findViewById(R.id.set_clear_cache).setOnClickListener(new ClearCacheClickListener(this));
		findViewById(R.id.set_feedback).setOnClickListener(new FeedBackClickListener(this));
		findViewById(R.id.set_merchant).setOnClickListener(new MerchantRegisterClickListener(this));
		findViewById(R.id.set_tip).setOnClickListener(new TipClickListener(this));
		findViewById(R.id.set_version).setOnClickListener(new SetNoopClickListener(this));
		new Thread(new SetLoadRunnable(this)).start();
	}

	/**
	 * onResume and onPause pass the same label to f.a and f.b, so each visit is bracketed by a
	 * matching pair of calls.
	 */
	@Override
	public void onResume() {
		super.onResume();
		f.a("设置界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("设置界面");
	}
}
