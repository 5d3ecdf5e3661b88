/*
 * Shows the about screen. onCreate inflates the layout, attaches a gesture detector and gives
 * click handlers to the back image, the update row, the group text and the underlined app link,
 * each handler built with this activity. onResume and onPause pass the same page label to f.a and
 * f.b.
 */
package com.galvelor.ninered;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.galvelor.ninered.gesture.GestureListener;
import com.galvelor.ninered.myactivity.BasicActivity;

public class AboutActivity extends BasicActivity{
	private GestureDetector gestureDetector;
	private ImageView backButton = null;
	private RelativeLayout updateLayout = null;
	private TextView groupButton = null,appLink = null;
	String key = "YOUR_GROUP_KEY";
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns the detector's result, so whether a touch counts as handled depends on
		// GestureListener.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		gestureDetector = new GestureDetector(this,new GestureListener(this));
		backButton = (ImageView) findViewById(R.id.back);	 
		backButton.setOnClickListener(new CloseClickListener(AboutActivity.this));
		updateLayout = (RelativeLayout) findViewById(R.id.update);	
		updateLayout.setOnClickListener(new UpdateClickListener(AboutActivity.this));
		groupButton = (TextView) findViewById(R.id.yijianjiaqun);
		groupButton.setOnClickListener(new GroupClickListener(AboutActivity.this));
		
		appLink = (TextView) findViewById(R.id.com_app);
		// setFlags sets the paint's flags to exactly this value, so any flags the paint held
		// before are cleared.
		appLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线
		appLink.setOnClickListener(new AboutMerchantClickListener(AboutActivity.this));
	}	
	 
	@Override
	public void onResume() {
		super.onResume();
		f.a("关于界面");
	}
	@Override
	public void onPause() {
		super.onPause();
		f.b("关于界面");
	}
	
}
