/*
 * Shows a topic page in a two-page ViewPager: page 0 is a list layout and page 1 is a WebView that
 * loads the link passed in the intent. The activity opens on page 1, and swiping back to page 0
 * finishes it through the page change listener. As a task handler, for getNewsDetailById it builds
 * a JSON request from the category, news id and page number. It stores the detail that comes back
 * and forwards the result code and data as a message through handler.
 */
package com.cynomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.NewDetailData;
import com.cynomex.entity.NewDetailEntity;
import com.lanvarex.base.BaseActivity;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")

/**
 * 专题活动
 * 
 * */
public class ZthdDetailActivity extends BaseActivity implements TaskHandler {

	/**
	 * Target for the result message that handle sends.
	 */
	Handler handler;
	
	int itemCount = 0;
	/**
	 * Sent as pageNum in the detail request.
	 */
	int pageCount = 0;
	int pageTotal = 0;
	/**
	 * Index of the tapped list item, taken from the intent; 0 when absent.
	 */
	int position = 0;
	String categoryFk;
	String newsId;

	NewDetailData newDetailData;


	private boolean loaded = false;
	
	private ArrayList<RelativeLayout> pages = null;
	private ViewPager viewPager = null;
	//载入web页面容器
	private RelativeLayout webPage = null;
	//新闻列表容器
	private RelativeLayout listPage = null;
	private ZthdPagerAdapter pagerAdapter = null;
	//手势处理
	private GestureDetector gestureDetector = null;
	

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_detail);

		// The order of pages matters: the list is index 0 and the web page is index 1, and both
		// setCurrentItem(1) and the listener's finish-on-0 rule rely on it.
		pages = new ArrayList<RelativeLayout>();
		viewPager = (ViewPager) this.findViewById(R.id.new_detail_viewpager);
		webPage = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.widget_zthd_webview, null);
		listPage = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.zxzx_list, null);
		pages.add(listPage);
		pages.add(webPage);
		webView = (WebView) webPage.findViewById(R.id.zthd_webView);
		//获取上个activity传过来的值
		Intent intent = this.getIntent();
		categoryFk = intent.getStringExtra("categoryFk");
		newsId = intent.getStringExtra("newsId");
		position = intent.getIntExtra("position", 0);
		String link = intent.getStringExtra("link");

		webView.getSettings();
		// LOAD_NO_CACHE fetches each page from the network instead of the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSettings = webView.getSettings();
		// A wide viewport with overview mode fits a page laid out for a wide screen to the screen
		// width, zoomed out.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);


		webView.setWebViewClient(new ZthdWebViewClient(this));
		// Only a non-empty link is loaded; with a missing or empty one the web page stays blank.
		if (link != null && !link.equals("")){
			webView.loadUrl(link);
		}
		
		pagerAdapter = new ZthdPagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		// Starts on the web page, so that a swipe toward page 0 closes the screen.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new ZthdPageChangeListener(this));

	}



	@Override
	public final void handle(Task task) {
		ApiAction action = (ApiAction) task.getTarget();
		switch (action) {
		case getNewsDetailById:

			CynomexControl jControl = new CynomexControl();

			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("categoryFk", categoryFk);
				jsonObj.put("newsId", newsId);
				jsonObj.put("pageNum", pageCount);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.i("pageNum是  ", pageCount + "");
			NewDetailEntity entity = jControl.getNewsDetailById(jsonObj);
			Message msg = new Message();
			// what carries the entity's result code and obj carries the detail data, and the
			// receiving handler reads both.
			msg.what = entity.result;
			msg.obj = entity.getData();
			newDetailData = entity.getData();
			handler.sendMessage(msg);

			break;

		default:
			break;
		}
	}
}
