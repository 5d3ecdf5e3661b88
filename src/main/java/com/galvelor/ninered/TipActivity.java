/*
 * Shows a tips screen with a joke text and a back button, and sends every touch on the activity to
 * a GestureDetector backed by GestureListener.
 */
package com.galvelor.ninered;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.gesture.GestureListener;
import com.galvelor.ninered.myactivity.BasicActivity;

public class TipActivity extends BasicActivity {
	private ImageView backButton = null; // 返回按钮
	private GestureDetector gestureDetector; // 手势
	private TextView jokeView = null; // 笑话

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch counts as consumed only when the detector reports it handled; gestureDetector is
		// set in onCreate, before any touch can arrive.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tip);
		PushAgent.getInstance(getApplicationContext()).onAppStart();

		// 绑定返回键
		backButton = (ImageView) findViewById(R.id.back);

		// 手势监听器
		gestureDetector = new GestureDetector(this, new GestureListener(this));

		// 设置返回按钮点击事件
		backButton.setOnClickListener(new TipBackClickListener(this));

		// 如果没有本地笑话，则显示系统默认笑话
		jokeView = (TextView) findViewById(R.id.joke);
		f.d(this);
		String configJoke = f.e(this, "joke");
		// A stored joke that is null or empty falls back to the bundled joke_string resource, so
		// this view never shows blank text.
		if (configJoke == null || "".equals(configJoke)) {
			configJoke = getResources().getString(R.string.joke_string);
		}

		jokeView.setText(configJoke);
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("小贴士界面");
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("小贴士界面");
	}
}
