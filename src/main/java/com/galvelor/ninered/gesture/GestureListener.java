/*
 * A fling handler that finishes the given Activity when the gesture travels more than 100 pixels
 * to the right and is more horizontal than vertical.
 */
package com.galvelor.ninered.gesture;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势：向右滑动关闭当前界面。
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

	private final Activity activity;

	public GestureListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Trace: a fling from (10, 50) to (150, 90) moves 140 to the right and 40 vertically, so
		// it finishes the Activity. A leftward fling gives a negative difference and is ignored,
		// as is a fling where either event is null.
		if (e1 != null && e2 != null && e2.getX() - e1.getX() > 100
				&& Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX())) {
			activity.finish();
			return true;
		}
		return false;
	}
}
