/*
 * Shows a splash image with a fade animation, stores the screen width in AppConfig, and on each
 * resume either schedules the next screen or asks about the network. When connected, it marks the
 * network as open in AppConfig and posts WelcomeStartRunnable after splashDelay. Otherwise a
 * dialog offers settings through WelcomeSettingsClickListener or cached browsing through
 * WelcomeOfflineClickListener.
 */
package com.galvelor.ninered;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.umeng.a.f;
import com.galvelor.ninered.config.AppConfig;
import com.galvelor.ninered.util.NetworkUtils;
import com.galvelor.ninered.myactivity.BasicActivity;

/**
 * 启动页，欢迎页，检查网络
 * 
 */
public class WelcomeActivity extends BasicActivity {
	/**
	 * Milliseconds goToNext waits before WelcomeStartRunnable runs.
	 */
	private final int splashDelay = 1000;
	private ImageView splashImage = null;
	private Animation fadeAnimation;

	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_welcome);
			splashImage = (ImageView) findViewById(R.id.iv);
			startAnimation();
			f.d(false);
			// Runs in onCreate, so the width is stored before the first onResume can schedule the
			// next screen.
			saveScreenWidth();
		}
	
    /*************************************** 执行动画 *****************************************/	
    private void startAnimation(){
		fadeAnimation=AnimationUtils.loadAnimation(this, R.anim.welcome_animation);
		splashImage.setAnimation(fadeAnimation);
	}
    
	/**************************************检查网络，读取缓存***************************************/
	final void goToNext() {
		//延迟一秒
		new Handler().postDelayed(new WelcomeStartRunnable(this), splashDelay);
	}

    private void showNetworkDialog(String title,String content,String v,String ok,String cancel){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		builder.setTitle(title).setMessage(content).setPositiveButton(ok, new WelcomeSettingsClickListener(this))
				.setNegativeButton(cancel, new WelcomeOfflineClickListener(this)).show(); 
    }

	/*********************************** 生命周期 **********************************/
	@Override
	public void onResume() {
		super.onResume();		
		// The network is checked on every resume, so returning from settings checks again. Each
		// connected resume posts another delayed start.
		// 如果网络有连接则进入程序
		if (NetworkUtils.isNetworkConnected(this.getApplicationContext())) {
			AppConfig.setNetworkOpened(true);
			goToNext();
		} else {
			showNetworkDialog("网络未打开！", "亲！您的网络未打开，点击“确定”设置网络，点击“取消”，读取历史缓存浏览。", null, "确定", "取消");		
		}

		f.a("欢迎界面");
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("欢迎界面");
		StatService.onPause(this);
	}

	/*********************************** 屏幕宽度 **********************************/
	private void saveScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stored in pixels, as reported by the default display when the activity is created.
		AppConfig.setScreenWidth(dm.widthPixels);
	}

}
