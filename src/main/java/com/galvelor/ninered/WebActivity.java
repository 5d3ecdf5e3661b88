/*
 * Shows a web page in a MyWebView with a title bar, a navigation bar, a pop-up strip and
 * pull-to-refresh, all shaped by the launching intent. onCreate runs bindViews, readIntentExtras,
 * initShareSdk, initWebView and bindListeners in that order, and each step reads fields that an
 * earlier step filled. readIntentExtras needs the views and deviceId, the share setup needs
 * shareText and shareImageUrl, and the page load needs url. The rp_type extra picks the title icon
 * and the flag extra picks which buttons show. Only flag 2001 loads a Collect bean, builds share
 * text and checks the collection store. The listener and handler classes receive this activity and
 * work through its package-private fields.
 */
package com.galvelor.ninered;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.a.f;
import com.umeng.message.PushAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.b;
import com.galvelor.ninered.model.Collect;
import com.galvelor.ninered.cache.CacheStore;
import com.galvelor.ninered.helper.ShareHelper;
import com.galvelor.ninered.myactivity.BasicActivity;
import com.galvelor.ninered.myview.MyWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class WebActivity extends BasicActivity {

	private LinearLayout titleBar = null;
	private ImageView backButton = null;
	private ImageView titleImage = null;
	private ImageView kefuButton = null;
	private ImageView wuyouIcon = null;
	private ImageView goBackButton = null;
	private ImageView goForwardButton = null;
	private ImageView shareButton = null;
	ImageView collectButton = null;
	private ImageView finishButton = null;
	MyWebView webView = null;

	/**
	 * Defaults to 103, the same fallback readIntentExtras uses when the rp_type extra is absent.
	 */
	int rpType = 103;
	private String titleContent = null;
	private String url = null;
	private int flag = 0;
	private String shareText = null;
	private String shareImageUrl = null;
	private String appName = null;
	
	ProgressBar progressBar= null;
	
	Collect goodsBean = null;
	/**
	 * Starts as true and is only recomputed under flag 2001, so every other mode keeps it true.
	 */
	Boolean collected = true;
	String jsValue=null;
	
	LinearLayout webPopLayout = null;
    TextView webPopText = null;
    private ImageView webPopImage=null;
    
    String extraText = null;
    /**
     * readIntentExtras replaces this with the actStats extra plus WEB, and the result is passed to
     * the same calls in onResume and onPause.
     */
    private String actStats = "商品";
    
    private String deviceId;
    private TelephonyManager telephonyManager;
    

	// 友盟分享
	UMSocialService shareService = null;
	private ShareHelper shareHelper = new ShareHelper();
	CacheStore collectionStore;

	Handler handler = new WebMessageHandler(this);
	SwipeRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		bindViews();
		readIntentExtras();
		initShareSdk();
		initWebView();
		bindListeners();
	}

	private void initWebView() {
		
		f.d(this);
		jsValue= f.e(this, "js_value");
		// A null or empty value from the call above falls back to the built-in script, so jsValue
		// is never null or empty after this block.
		if(jsValue==null||"".equals(jsValue)){
			jsValue="var removead=document.getElementById('J_smartFrame');removead.parentNode.removeChild(removead);document.getElementById(\"smartAd\").style.visibility=\"hidden\";document.title=document.title.replace(/折800|【天天特价】|一家网/g,'');var tb_title1=document.querySelector(\".d-info\").innerHTML;document.querySelector(\".d-info\").innerHTML=tb_title1.replace(/折800|【天天特价】|一家网/g,'');document.getElementById('J_NoArea').innerHTML='<span>宝贝已抢光</span>';var removetm=document.getElementById('-banner');removetm.parentNode.removeChild(removetm);";
		}
		// JavaScript is enabled before loadUrl, so the first load already runs with scripts on.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		// url is set by readIntentExtras, which runs earlier in onCreate; under flag 2001 it
		// already carries the app_oid parameter.
		webView.loadUrl(url);
		webView.clearHistory();
	}

	/**
	 * Reads shareText and shareImageUrl, so it must run after readIntentExtras. Outside flag 2001,
	 * shareImageUrl stays null and shareText is still the app-name text set in bindViews.
	 */
	private void initShareSdk() {
		/** 分享 **/
		shareService = com.umeng.socialize.controller.a_2.a("com.umeng.share");
		shareService.a(shareText);
		shareService.a(new UMImage(this, shareImageUrl));
		
		com.umeng.socialize.sso.i qZoneSsoHandler = new com.umeng.socialize.sso.i(this,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qZoneSsoHandler.i();
		
		b qqSsoHandler = new b(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.i(); 
	}

	/**
	 * Precondition: goodsBean must be non-null, and only flag 2001 sets it; in any other mode
	 * getPrice throws a NullPointerException. The QQ and QZone contents get the same text, source
	 * line and url, and each falls back to the logo drawable when shareImageUrl is null.
	 */
	final void shareContent() {
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.d("刚刚在《" + appName + "》看到了很漂亮的宝贝，只要"
				+ goodsBean.getPrice() + "元哦！分享给大家!");
		qqShareContent.a("来自《九块九包邮》");
		if(shareImageUrl==null){
			qqShareContent.a(new UMImage(this, R.drawable.logo));
		}else{
			qqShareContent.a(new UMImage(this, shareImageUrl));
		}		
		qqShareContent.b(url);
		shareService.a(qqShareContent);

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.d("刚刚在《" + appName + "》看到了很漂亮的宝贝，只要"
				+ goodsBean.getPrice() + "元哦！分享给大家!");
		qzone.b(url);
		qzone.a("来自《九块九包邮》");
		if(shareImageUrl==null){
			qzone.a(new UMImage(this, R.drawable.logo));
		}else{
			qzone.a(new UMImage(this, shareImageUrl));
		}	
		shareService.a(qzone);
	}

	/**
	 * An unknown rp_type or flag value matches no case, so the layout's title image and all button
	 * visibilities stay as inflated, and goodsBean stays null.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		rpType = intent.getIntExtra("rp_type", 103);
		flag = intent.getIntExtra("flag", 0);
		actStats = intent.getStringExtra("actStats");
		// For example, an actStats extra of 首页 becomes 首页WEB, while a null or empty one becomes
		// 不明来历WEB.
		if(actStats==null||actStats.length()==0){
			actStats="不明来历WEB";
		}else{
			actStats=actStats+"WEB";
		}

		// Codes 100 to 102 also reveal wuyouIcon, while 103 only swaps the title image.
		switch (rpType) {
		case 103:
			titleImage.setImageResource(R.drawable.taobao_goods_no);
			break;
		case 102:
			titleImage.setImageResource(R.drawable.tmall_goods);
			wuyouIcon.setVisibility(View.VISIBLE);
			break;
		case 101:
			titleImage.setImageResource(R.drawable.taobao_goods);
			wuyouIcon.setVisibility(View.VISIBLE);
			break;
		case 100:
			titleImage.setImageResource(R.drawable.repai_goods);
			wuyouIcon.setVisibility(View.VISIBLE);
			break;
		}
		// titleContent is read before the flag switch because case 2001 builds shareText from it.
		titleContent = intent.getStringExtra("titleContent");
		url = intent.getStringExtra("url");
		switch (flag) {
		case 2004:
		case 2003:
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			intent.getStringExtra("adb");
			break;
		case 2005:
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case 2001:
			titleBar.setVisibility(View.VISIBLE);
			goodsBean = (Collect) intent.getSerializableExtra("bean");
			new Thread(new WebLoadRunnable(this)).start();
			// deviceId was read in bindViews, which runs first. It is joined with an ampersand, so
			// a url extra of x?id=5 becomes x?id=5&app_oid= followed by the id.
			url = intent.getStringExtra("url") + "&app_oid="+deviceId;
			shareImageUrl = intent.getStringExtra("shareImg");
			appName = getResources().getString(R.string.app_name);
			// Uses titleContent and the rewritten url, so it must follow the url assignment above.
			shareText = "刚刚在《" + appName + "》看到了很漂亮的宝贝，只要"
					+ goodsBean.getPrice() + "元哦！分享给大家!" + titleContent + url;

			/** 收藏 **/
			collectionStore = new CacheStore(this);
			// A stored entry with the bean's id marks the goods as collected, and the button image
			// and the collected flag are set to match.
			if (collectionStore.findById(goodsBean.getId()) != null) {
				collectButton.setImageResource(R.drawable.web_collected_selector);
				collected = true;
			} else {
				collectButton.setImageResource(R.drawable.web_collect_selector);
				collected = false;
			}
			break;
		case 2002:
			titleBar.setVisibility(View.VISIBLE);
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;

		}
	}

	private void bindViews() {
		// 标题栏
		titleBar = (LinearLayout) findViewById(R.id.ll_title);
		backButton = (ImageView) findViewById(R.id.back);
		titleImage = (ImageView) findViewById(R.id.iv_title);
		kefuButton = (ImageView) findViewById(R.id.kefu);
		wuyouIcon = (ImageView) findViewById(R.id.wuyou);
		// 导航栏
		goBackButton = (ImageView) findViewById(R.id.tv0);
		goForwardButton = (ImageView) findViewById(R.id.tv1);
		shareButton = (ImageView) findViewById(R.id.tv2);
		collectButton = (ImageView) findViewById(R.id.tv3);
		finishButton = (ImageView) findViewById(R.id.tv4);
		// 网页显示
		webView = (MyWebView) findViewById(R.id.webView);
		progressBar=(ProgressBar) findViewById(R.id.progressBar1);
		//页面跳转提示
        webPopLayout=(LinearLayout)findViewById(R.id.web_pop);
        webPopText=(TextView)findViewById(R.id.web_pop_tv);
        webPopImage=(ImageView)findViewById(R.id.web_pop_iv);
        //SwipeRefreshLayout
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Pulling down calls Listener, which reloads the current page.
        refreshLayout.setOnRefreshListener(new Listener());
        refreshLayout.setColorScheme(android.R.color.holo_red_light,
				android.R.color.white, android.R.color.holo_red_light,
				android.R.color.white);
        
        // This is the default share text, the app name in title marks; flag 2001 replaces it in
        // readIntentExtras.
        shareText = "《" + getResources().getString(R.string.app_name) + "》";
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission and can return null, which string
        // concatenation would turn into the text null in the 2001 url.
        deviceId=telephonyManager.getDeviceId();
        
        f.b(this, "productclick");
	}

	/**
	 * tv0 goes back, tv1 goes forward, tv2 shares, tv3 collects and tv4 finishes.
	 */
	private void bindListeners() {
		backButton.setOnClickListener(new WebCloseClickListener(this));
		titleImage.setOnClickListener(new WebPromotionClickListener(this));
		kefuButton.setOnClickListener(new WebKefuClickListener(this));
		webView.setWebViewClient(new WebPageViewClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));		
		finishButton.setOnClickListener(new WebFinishClickListener(this));
		collectButton.setOnClickListener(new WebCollectClickListener(this));
		shareButton.setOnClickListener(new WebRefreshClickListener(this));
		goForwardButton.setOnClickListener(new WebForwardClickListener(this));
		goBackButton.setOnClickListener(new WebBackClickListener(this));
		webPopLayout.setOnClickListener(new WebSearchClickListener(this));
		webPopImage.setOnClickListener(new WebHideClickListener(this));
	}

	/********************************** 切换手动刷新 **************************************/
	public class Listener implements SwipeRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			webView.reload();
		}
	}

	/*********************************** 生命周期 **********************************/
	
	@Override
    public void onResume() {
        super.onResume();
        f.a(actStats);
        
    }
    
    @Override
    public void onPause() {
        super.onPause();
        f.b(actStats);
        
    }
    /*********************************** 友盟分享 *********************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The lookup keyed by requestCode can yield null, and in that case the result is not
		// passed on.
		com.umeng.socialize.sso.s ssoHandler = shareService.c()
				.a(requestCode);
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}
	
	//压缩图片
	private Bitmap decodeSampledBitmap(File file) {
		// Returns null when the file cannot be opened, because the caught FileNotFoundException
		// leaves bitmap unset.
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
			boundsOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(file), null, boundsOptions);
			int height = boundsOptions.outHeight;
			int width = boundsOptions.outWidth;
			int inSampleSize = 1;
			// The first pass read only the bounds. The sample size then doubles while either
			// halved side is still at least 100. For an 800x600 image: 400x300 gives 2, 200x150
			// gives 4, 100x75 gives 8, and 50x37 stops the loop, so the image decodes at one
			// eighth scale.
			while (true) {
				if (!(width / 2 >= 100 || height / 2 >= 100)) {
					break;
				}
				width /= 2;
				height /= 2;
				inSampleSize *= 2;
			}
			BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
			sampleOptions.inSampleSize = inSampleSize;
			bitmap = BitmapFactory.decodeStream(new FileInputStream(file),
					null, sampleOptions);
		} catch (FileNotFoundException e) {
		}
		return bitmap;

	}
}
