package com.galvelor.ninered.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑面板：左边菜单、右边菜单（secondary）在内容之下；显示菜单时内容移开菜单的宽度（像素）。
 * 滑动可用时，横向拖动打开菜单（向右：左边菜单，向左：右边菜单）；菜单打开时，点击或拖动内容关闭菜单。
 */
public class SlidingMenu extends FrameLayout {

	private final FrameLayout menu; // 左边菜单
	private final FrameLayout secondaryMenu; // 右边菜单
	private final FrameLayout content; // 内容
	private Drawable shadow = null;
	private Drawable secondaryShadow = null;
	private int shadowWidth;
	private int behindWidth;
	private int rightBehindWidth;
	private int touchModeAbove; // 0：拖动须从屏幕左右边缘开始；其他：任意位置
	private boolean slidingEnabled = true;
	private final int touchSlop;
	private float downX;
	private float downY;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		menu = addPanel(Gravity.LEFT);
		secondaryMenu = addPanel(Gravity.RIGHT);
		content = addPanel(Gravity.NO_GRAVITY);
		content.setVisibility(VISIBLE);
	}

	private FrameLayout addPanel(int gravity) {
		FrameLayout panel = new FrameLayout(getContext());
		panel.setVisibility(GONE);
		addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
		return panel;
	}

	public void setContent(int layout) {
		inflate(getContext(), layout, content);
	}

	public void setMenu(int layout) {
		inflate(getContext(), layout, menu);
	}

	public void setSecondaryMenu(int layout) {
		inflate(getContext(), layout, secondaryMenu);
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	/** 左右两边有无菜单由 setMenu、setSecondaryMenu 决定，mode 不改变什么。 */
	public void setMode(int mode) {
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		menu.getLayoutParams().width = width;
	}

	public void setRightBehindWidth(int width) {
		rightBehindWidth = width;
		secondaryMenu.getLayoutParams().width = width;
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
	}

	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadow = getResources().getDrawable(resId);
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE || secondaryMenu.getVisibility() == VISIBLE;
	}

	public void showMenu() {
		show(menu, behindWidth);
	}

	public void showSecondaryMenu() {
		show(secondaryMenu, -rightBehindWidth);
	}

	public void showContent() {
		show(null, 0);
	}

	public void toggleMenu() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	private void show(View shown, int offset) {
		menu.setVisibility(shown == menu ? VISIBLE : GONE);
		secondaryMenu.setVisibility(shown == secondaryMenu ? VISIBLE : GONE);
		content.setTranslationX(offset);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			// 菜单打开时，内容上的触摸由面板处理
			float left = content.getTranslationX();
			return isMenuShowing() && downX >= left && downX <= left + getWidth();
		}
		float dx = Math.abs(ev.getX() - downX);
		return ev.getAction() == MotionEvent.ACTION_MOVE && canSlide() && dx > touchSlop
				&& dx > 2 * Math.abs(ev.getY() - downY);
	}

	private boolean canSlide() {
		float margin = 48 * getResources().getDisplayMetrics().density;
		return slidingEnabled && (touchModeAbove != 0 || downX < margin || downX > getWidth() - margin);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			if (isMenuShowing()) {
				showContent();
			} else if (canSlide() && dx > touchSlop) {
				showMenu();
			} else if (canSlide() && dx < -touchSlop && secondaryMenu.getChildCount() > 0) {
				showSecondaryMenu();
			}
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// 阴影画在内容边缘的菜单一侧
		if (menu.getVisibility() == VISIBLE && shadow != null) {
			shadow.setBounds(behindWidth - shadowWidth, 0, behindWidth, getHeight());
			shadow.draw(canvas);
		} else if (secondaryMenu.getVisibility() == VISIBLE && secondaryShadow != null) {
			int left = getWidth() - rightBehindWidth;
			secondaryShadow.setBounds(left, 0, left + shadowWidth, getHeight());
			secondaryShadow.draw(canvas);
		}
	}
}
