/*
 * Shows one news article in a WebView and lets the user step to the previous or next article in
 * its category, praise it or share it. Each fetch sets pageNum, shows progress and queues
 * getNewsDetailById. handle runs the request, reconciles pageNum with shownPageNum and posts the
 * result code and data to handler. handleResult renders such a message, clears busy and dismisses
 * the progress. busy allows only one prev or next request in flight at a time. A two-page
 * ViewPager holds a loading page at index 0 and the detail page at index 1, and selecting index 0
 * closes the activity.
 */
package com.cynomex.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.comm.ErrorMsg;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.NewDetailData;
import com.cynomex.entity.NewDetailEntity;
import com.lanvarex.base.BaseActivity;
import com.lanvarex.model.CallResult;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详细信息
 */
public class NewDetailActivity extends BaseActivity  implements View.OnClickListener,TaskHandler{
	/**
	 * Category id from the starting intent, sent with every detail request.
	 */
	String categoryId;
	/**
	 * Starts as the intent's news id and is replaced by the id of each loaded article.
	 */
	String newsId;

	TextView titleView;
	TextView dateView;
	TextView sourceView;
	WebView webView;
	LinearLayout prevButton;
	LinearLayout nextButton;
	LinearLayout praiseButton;
	LinearLayout shareButton;
	ImageView imageView;
	View divider;

	Handler handler;

	NewDetailData detailData;

	/**
	 * Stays 0 until the first detail response arrives; handle switches on it.
	 */
	int initialized = 0;
	/**
	 * Position of the requested news in its category. It starts at the intent's position and is
	 * sent with each request.
	 */
	int pageNum = 0;
	// The position of the news on screen; a failed prev or next steps pageNum back to it.
	int shownPageNum = 0;
	/**
	 * Total news count taken from the first response; it is the upper bound for next.
	 */
	int rowsCount = 0;
	int startPosition = 0;


	//点击事件
	private boolean busy = false;
	private WebSettings webSettings;


	//滑动切换页面
	private ArrayList<RelativeLayout> pageViews = null;
	private ViewPager viewPager = null;
	private RelativeLayout detailPage = null;
	private RelativeLayout loadingPage = null;
	private NewDetailPagerAdapter pagerAdapter = null;
	private GestureDetector gestureDetector = null;



	/**
	 * Writes the bitmap as a PNG to Share.png in a JX folder on external storage and returns its
	 * path. It returns null on an I/O error. Without mounted storage it shows a toast and the path
	 * becomes "/JX/Share.png".
	 */
	private static String saveShareImage(Bitmap bm,Context c){
		String name = null;
		try{
			String filePath = "";
			boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
			if(sdCardExist){
				filePath = Environment.getExternalStorageDirectory().getPath();
			}else{
				Toast.makeText(c, "没有找到sd卡", 300).show();
			}
			String sharePath = filePath + "/JX/";
			name = sharePath+"Share.png";
			File path = new File(sharePath);
			// The folder is created on first use, and every share overwrites the same file.
			if (!path.exists()){
				path.mkdirs();
			}
			//在指定的文件夹中创建文件
			File f= new File(name);
			if(!f.exists()){
				f.createNewFile();
			}
			//获取FileOutputStream对象
			FileOutputStream fos = new FileOutputStream(f);
			try {
				bm.compress(Bitmap.CompressFormat.PNG, 100, fos);   //向文件中写数据
				fos.flush();   //释放缓存
			} finally {
				fos.close();   //释放文件对象
			}

			
		}catch(IOException e){
			e.printStackTrace();
			name = null;
		}
		return name;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail_page);

		pageViews = new ArrayList<RelativeLayout>();
		viewPager = (ViewPager) findViewById(R.id.news_detail_page);
		detailPage = (RelativeLayout) getLayoutInflater().inflate(R.layout.page_news_detail,null);
		loadingPage = (RelativeLayout)getLayoutInflater().inflate(R.layout.page_news_detail_loading,null);
		// The loading page is added first so it sits at index 0.
		pageViews.add(loadingPage);
		pageViews.add(detailPage);

		// back button
		LinearLayout menuButton = (LinearLayout) detailPage.findViewById(R.id.news_detail_button_back);
		menuButton.setOnClickListener(this);
		webView = (WebView) detailPage.findViewById(R.id.news_detail_webview);

		prevButton = (LinearLayout) detailPage.findViewById(R.id.news_detail_button_prev);
		prevButton.setOnClickListener(this);
		nextButton = (LinearLayout) detailPage.findViewById(R.id.news_detail_button_next);
		nextButton.setOnClickListener(this);
		praiseButton = (LinearLayout) detailPage.findViewById(R.id.news_detail_button_comment);
		praiseButton.setOnClickListener(this);
		shareButton = (LinearLayout) detailPage.findViewById(R.id.news_detail_button_share);
		shareButton.setOnClickListener(this);

		//title
		titleView = (TextView) detailPage.findViewById(R.id.home_new_detail_title);
		//info
		dateView = (TextView) detailPage.findViewById(R.id.new_detail_info_date);
		sourceView = (TextView) detailPage.findViewById(R.id.new_detail_info_source);

		imageView = (ImageView) detailPage.findViewById(R.id.new_detail_imgeview);
		divider = detailPage.findViewById(R.id.divider);

		// The image and divider stay hidden until an article has loaded.
		imageView.setVisibility(View.GONE);	
		divider.setVisibility(View.GONE);

		// get data from last activity
		Intent intent = getIntent();
		// category id
		categoryId = intent.getStringExtra("categoryFk");
		newsId = intent.getStringExtra("newsId");
		startPosition = intent.getIntExtra("position", 0);
		// The first request asks for the position passed by the calling screen.
		pageNum = startPosition;

		// init content
		handler = new NewDetailHandler(this);
		// The first fetch is queued before the pager is set up and uses the intent's ids and
		// position.
		DialogUtils.showProgress(this);
		TaskRunner.execute(new Task(ApiAction.getNewsDetailById, this));

		pagerAdapter = new NewDetailPagerAdapter(this, pageViews);	
		viewPager.setAdapter(pagerAdapter);
		// Opens on the detail page, with the loading page to its left; selecting the loading page
		// closes the activity.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new NewDetailPageChangeListener(this));
	}


	// 初始化页面
	public final void handleResult(Message msg) {
		// Code 0 renders an article. Code 1 is the praise-success code set in handle. Any other
		// code shows the mapped error text.
		switch (msg.what) {
		case 0:
			detailData = (NewDetailData) msg.obj;
			titleView.setText(detailData.getTitle());
			dateView.setText("日期:"+detailData.getIssuestime());
			sourceView.setText("来源:"+detailData.getSource());
			// Keeps newsId matched to the article on screen, so praise and the next request use
			// it.
			newsId = detailData.getNewsId();
			String data = detailData.getContent();

			webSettings = webView.getSettings();
			//支持javascript
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowFileAccess(false);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setLightTouchEnabled(true);
			webSettings.setSupportZoom(true);  
			webView.setHapticFeedbackEnabled(false); 
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
			// The HTML is loaded with a null base URL and decoded as UTF-8.
			webView.loadDataWithBaseURL(null, data, "text/html", "utf-8","");
			
			 imageView.setVisibility(View.VISIBLE);	
			 divider.setVisibility(View.VISIBLE);
			break;
		case 1:
			DialogUtils.showMessage(this,getString(R.string.app_praycount));
			break;
			

		default:
			// An empty mapped message falls back to the generic data-error string.
			String errMeg = ErrorMsg.getErrMsg(this, msg.what);
			if (!errMeg.equals(""))
				DialogUtils.showMessage(this, ErrorMsg.getErrMsg(this, msg.what));
			else
				DialogUtils.showMessage(this, getString(R.string.data_error));
			break;
		}
		// end of switch
		busy = false;
		// Every outcome clears busy and the progress, so prev and next work again after an error.
		DialogUtils.dismissProgress();
	}


	@Override
	public final void handle(Task task) {
		ApiAction action = (ApiAction) task.getTarget();
		switch (action) {
		case getNewsDetailById: {
			CynomexControl control = new CynomexControl();
			JSONObject param = new JSONObject();
			NewDetailEntity result = null;
			try {

				// The request carries the category, the current news id and the position.
				param.put("categoryFk", categoryId);
				param.put("newsId", newsId);
				param.put("pageNum", pageNum);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.i("pageNum是  ", pageNum + "");
			result = control.getNewsDetailById(param);
			// Only the first response sets the position and total; later prev and next responses
			// keep the locally stepped pageNum, or step it back to the shown news when they fail.
			if (initialized == 0) {
				pageNum = result.getPageNum();
				initialized = 1;
				rowsCount = result.getRowsCount();
			} else if (result.result != 0) {
				pageNum = shownPageNum;
			}
			// shownPageNum now records the position on screen, for the next failure to fall back
			// to.
			shownPageNum = pageNum;
			Message msg = new Message();
			msg.what = result.result;
			msg.obj = result.getData();
			handler.sendMessage(msg);
			break;
		}		
		
		
		case addPraise: {
			CynomexControl control = new CynomexControl();
			JSONObject param = new JSONObject();
			try {
				param.put("newsId", newsId);
	
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			// A successful praise returns code 0. It is remapped to 1 so handleResult shows the
			// praise message instead of treating it as an article.
			CallResult result = control.addPraise(param);
			msg.what = result.result;
			if (result.result == 0) {
				msg.what = 1;
			}			
			msg.obj = result;
			handler.sendMessage(msg);
			break;
		}			
		
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_detail_button_back:
			finish();
			break;
		case R.id.news_detail_button_prev:
			if (!busy) {
				busy = true;
				// Position 0 is the first article, so prev stops there.
				if (pageNum == 0) {
					DialogUtils.showMessage(this, getString(R.string.pull_page_start));
					busy = false;
					return;
				}
				// pageNum is stepped before the request; handle restores it if the request fails.
				pageNum--;
				DialogUtils.showProgress(this);
				TaskRunner.execute(new Task(ApiAction.getNewsDetailById, this));
			}		
			
			break;
		case R.id.news_detail_button_next:
			if (!busy) {
				busy = true;
				// Next stops at the last position, e.g. rowsCount 10 allows pages 0 to 9.
				if (pageNum == rowsCount - 1) {
					DialogUtils.showMessage(this, getString(R.string.pull_page_end));
					busy = false;
					return;
				}
				pageNum++;
				DialogUtils.showProgress(this);
				TaskRunner.execute(new Task(ApiAction.getNewsDetailById, this));
			}			
			break;
		// Praise is sent for the current newsId and does not check or set busy.
		case R.id.news_detail_button_comment:
			DialogUtils.showProgress(this);
			TaskRunner.execute(new Task(ApiAction.addPraise, this));
			break;
		case R.id.news_detail_button_share:
			
			// The shared image is a bundled drawable written to a file; a null path, or no news
			// loaded yet, cancels the share.
			String path=saveShareImage(BitmapFactory.decodeResource(getResources(),R.drawable.share_620),this);
			if (path == null || detailData == null) {
				break;
			}
            // Sends the saved image with the title and link as text to one fixed share component,
            // wrapped in a chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);  
            File imag = new File(path);   
            ComponentName comp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI");        
            intent.setComponent(comp);                  
            intent.setType("image/*");  
            intent.putExtra(Intent.EXTRA_SUBJECT, detailData.getTitle());  
            intent.putExtra("Kdescription", detailData.getTitle()+detailData.getLink());  
            intent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle()+detailData.getLink());  
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imag));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			startActivity(Intent.createChooser(intent, "示例资讯平台"));		
			
			break;	
			
		}
	}



}
