package com.galvelor.ninered.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 轮播条：手指按下又抬起且几乎未移动时，视为点击，通知OnPageClickListener
 */
public class MyViewPager extends ViewPager {
	private OnPageClickListener pageClickListener = null;
	private float downX, downY;
	private int touchSlop;

	public MyViewPager(Context context) {
		this(context, null);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageClickListener(OnPageClickListener listener) {
		pageClickListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (pageClickListener != null && Math.abs(ev.getX() - downX) < touchSlop
					&& Math.abs(ev.getY() - downY) < touchSlop) {
				pageClickListener.onBannerClick();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public interface OnPageClickListener {
		void onBannerClick();
	}
}
