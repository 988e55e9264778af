/*
 * Builds a four-page swipeable screen inside a LinearLayout. The constructor inflates the shell
 * layout and four page layouts, hands them to the inner ViewPagerAdapter, and wires the tab clicks
 * so each one jumps to a page. Clicks on link rows start LinkDetailActivity with a title and an
 * index. Announcement loading runs through handle(Task), which calls the remote API and sends a
 * Message whose what is the result code and whose obj is the data list; handleMessage then fills
 * or refreshes the list adapter, or shows an error. The pull-to-refresh callbacks queue runnables
 * on the refresh view, and saveShareImage is a static helper that writes a bitmap to external
 * storage.
 */
package com.cynomex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynomex.R;
import com.cynomex.adapter.AnnouncementAdapter;
import com.cynomex.comm.ApiAction;
import com.cynomex.comm.ErrorMsg;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.AnnouncementData;
import com.cynomex.entity.AnnouncementEntity;
import com.lanvarex.util.BitmapDecoder;
import com.lanvarex.util.DialogUtils;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class Test4Layout extends LinearLayout implements
		View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener,
		TaskHandler {

	ViewPager pager;
	List<View> pageViews;
	View pageView1;
	View pageView2;
	View pageView3;
	View pageView4;
	LinearLayout tabFirst;
	LinearLayout tabSecond;
	LinearLayout tabThird;
	LinearLayout tabFourth;
	TextView titleView;
	TextView tabLabelFirst;
	TextView  tabLabelSecond;
	TextView  tabLabelThird;
	TextView  tabLabelFourth;
	ImageView tabIconFirst;
	ImageView tabIconSecond;
	ImageView tabIconThird;
	ImageView tabIconFourth;
	
	RelativeLayout linkRowA;
	RelativeLayout linkRowB;
	RelativeLayout linkRowC;
	RelativeLayout linkRowD;
	RelativeLayout linkRowE;
	RelativeLayout linkRowF;
	RelativeLayout linkRowG;
	RelativeLayout linkRowH;
	RelativeLayout linkRowI;
	RelativeLayout linkRowJ;
	RelativeLayout linkRowK;
	RelativeLayout linkRowL;
	RelativeLayout linkRowM;
	RelativeLayout linkRowY;
	RelativeLayout linkRowZ;

	ListView listView;
	int pageIndex = 0;

	Handler handler;
	Activity activity;
	AnnouncementAdapter announcementAdapter;
	ArrayList<AnnouncementData> announcements;
	PullToRefreshView pullRefreshView;
	List<String> titles = new ArrayList<String>();

	/**
	 * Holds the page count reported by the last getAnnouncement response, while currentPage is the
	 * page number sent in the request.
	 */
	int pageNum = 1;
	int currentPage = 1;
	/**
	 * When this is 1, handleMessage builds a fresh adapter for the list; any other value only
	 * notifies the existing adapter.
	 */
	int firstPage = 1;

	LayoutInflater inflater;

	public Test4Layout(Context context) {
		super(context);
		// The context must be an Activity, since any other Context makes this cast throw
		// ClassCastException; its inflater is reused for the four page layouts.
		activity = (Activity) context;
		inflater = activity.getLayoutInflater();
		inflater.inflate(R.layout.layout_test4, this);

		tabFirst = (LinearLayout) findViewById(R.id.tabFirst);
		tabSecond = (LinearLayout) findViewById(R.id.tabSecond);

		pager = (ViewPager) findViewById(R.id.myPager);
		// Pages are inflated with a null parent so the adapter can attach them to the pager
		// itself; the list order fixes positions 0 to 3, which the tab clicks rely on.
		pageView1 = inflater.inflate(R.layout.page1, null);
		pageView2 = inflater.inflate(R.layout.page2, null);
		pageView3 = inflater.inflate(R.layout.page3, null);
		pageView4 = inflater.inflate(R.layout.page4, null);
		pageViews = new ArrayList<View>();
		pageViews.add(pageView1);
		pageViews.add(pageView2);
		pageViews.add(pageView3);
		pageViews.add(pageView4);
		pager.setAdapter(new ViewPagerAdapter(pageViews));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		
		tabFirst = (LinearLayout) findViewById(R.id.tabFirst);
		tabFirst.setOnClickListener(this);			
		tabIconFirst = (ImageView) findViewById(R.id.tabIconFirst);
		// Only the first tab starts highlighted, matching setCurrentItem(0) above; the other tabs
		// keep their layout defaults.
		tabIconFirst.setBackgroundResource(R.drawable.photo);
		tabLabelFirst =(TextView) findViewById(R.id.tabLabelFirst);
		tabLabelFirst.setTextColor(activity.getResources().getColor(R.color.hot_red));		
		
		titleView = (TextView) pageView1.findViewById(R.id.titleView);		
		Spannable span=new SpannableString(titleView.getText().toString());	
		// Both spans cover characters 2 to 6 of the page-one title, because end index 7 is
		// exclusive, so the title text must be at least seven characters long or setSpan throws.
		// The size span is 36 pixels because no dip flag is passed.
		span.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.hot_red)), 2,7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new AbsoluteSizeSpan(36),2, 7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);		
		titleView.setText(span);

		tabSecond = (LinearLayout) findViewById(R.id.tabSecond);
		tabSecond.setOnClickListener(this);			
		tabLabelSecond =(TextView) findViewById(R.id.tabLabelSecond);
		tabIconSecond = (ImageView) findViewById(R.id.tabIconSecond);
		
		tabThird= (LinearLayout) findViewById(R.id.tabThird);	
		tabThird.setOnClickListener(this);	
		tabLabelThird =(TextView) findViewById(R.id.tabLabelThird);
		tabIconThird = (ImageView) findViewById(R.id.tabIconThird);
		
		tabFourth = (LinearLayout) findViewById(R.id.tabFourth);	
		tabIconFourth = (ImageView) findViewById(R.id.tabIconFourth);
		tabLabelFourth =(TextView) findViewById(R.id.tabLabelFourth);
		tabFourth.setOnClickListener(this);			

		handler = new LayoutResultHandler(this);
	}

	@Override
	public void onClick(View v) {
		// The intent and bundle are built on every click, but only the link-row cases use them;
		// the tab cases just move the pager, and an unmatched id does nothing.
		Intent intent = new Intent(activity, LinkDetailActivity.class);
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.tabFirst:
			pager.setCurrentItem(0);
			break;
		// Each link row sends its display title and a fixed index that follows the case order, not
		// the row letters; for example, linkRowM sends 1 and linkRowA sends 2.
		case R.id.linkRowM:
			bundle.putString("title", "嘉兴文明网联盟");
			bundle.putInt("index", 1);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowA:
			bundle.putString("title", "浙江文明网");
			bundle.putInt("index", 2);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowB:
			bundle.putString("title", "嘉兴在线");
			bundle.putInt("index", 3);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowC:
			bundle.putString("title", "浙江在线");
			bundle.putInt("index", 4);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowD:
			bundle.putString("title", "中国社区网");
			bundle.putInt("index", 5);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowF:
			bundle.putString("title", "金华未成年人网");
			bundle.putInt("index", 6);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowH:
			bundle.putString("title", "红船网");
			bundle.putInt("index", 7);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowE:
			bundle.putString("title", "南湖文明网");
			bundle.putInt("index", 8);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowK:
			bundle.putString("title", "秀洲文明网");
			bundle.putInt("index", 9);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowI:
			bundle.putString("title", "星期六义务劳动联盟");
			bundle.putInt("index", 10);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowG:
			bundle.putString("title", "桐乡文明网");
			bundle.putInt("index", 11);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowJ:
			bundle.putString("title", "海宁文明网");
			bundle.putInt("index", 12);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowY:
			bundle.putString("title", "嘉兴国防教育网");
			bundle.putInt("index", 13);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowZ:
			bundle.putString("title", "嘉兴群众路线网");
			bundle.putInt("index", 14);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		case R.id.linkRowL:
			bundle.putString("title", "南湖青少年网");
			bundle.putInt("index", 15);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		// Tabs two to four map to pager positions 1 to 3.
		case R.id.tabSecond:
			pager.setCurrentItem(1);
			break;
		case R.id.tabThird:
			pager.setCurrentItem(2);
			break;
		case R.id.tabFourth:
			pager.setCurrentItem(3);
			break;
		
		}
	}

	
	@Override
	public void handle(Task task) {
		// The task's target selects the action, while the extra and tag carry that action's
		// payload; for a picture, the extra is the ImageView and the tag goes to
		// BitmapDecoder.decode.
		ApiAction actionType = (ApiAction) task.getTarget();
		switch (actionType){
		// The decoded bitmap is posted to the handler to be set on the handler's thread. If
		// decoding returns null, nothing is set.
		case getAnnouncementPic:
		    ImageView imageView = (ImageView) task.getExtra();
	        Bitmap bm1 = BitmapDecoder.decode(task.getTag());
	        if (null != bm1) {
	            handler.post(new CenterBitmapSetter(this,imageView, bm1));
	        }
			break;
		// The request sends currentPage, and pageNum then keeps the response's page count.
		case getAnnouncement:
			CynomexControl cynomex2 = new CynomexControl();
			JSONObject jData2 = new JSONObject();
			try {
				jData2.put("pageNum", currentPage);
			} catch (Exception e) {
				e.printStackTrace();
			}			
			AnnouncementEntity announcementEntity = cynomex2
					.getAnnouncement(jData2);
			Message msg2 = new Message();
			// pageNum is assigned before the message is sent, and msg.what carries the result
			// code, which handleMessage treats as success only when it is 0.
			pageNum = announcementEntity.getPageCount();
			msg2.what = announcementEntity.result;
			msg2.obj = announcementEntity.getData();			
			handler.sendMessage(msg2);
			break;
		}
		
	}

	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:
			// The list is taken from msg.obj as sent by handle, and a null list is passed
			// unchanged to a new adapter.
			announcements = (ArrayList<AnnouncementData>) msg.obj;
			if (announcements != null) {
				announcements.size();
			}
			// With firstPage at 1, as on a first load, a new AnnouncementAdapter replaces whatever
			// the list held; otherwise the existing adapter, if there is one, is told to redraw.
			if (firstPage == 1) {
				announcementAdapter = new AnnouncementAdapter(activity,
						announcements);
				listView.setAdapter(announcementAdapter);
				listView.setItemsCanFocus(true);
			} else {
				if (announcementAdapter != null) {
					announcementAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			// Any non-zero code is an error: the ErrorMsg text for that code is shown, and an
			// empty text falls back to the generic network error string.
			if (!ErrorMsg.getErrMsg(activity, msg.what)
					.equals("")) {
				DialogUtils.showMessage(
						activity,
						ErrorMsg.getErrMsg(activity,
								msg.what));
			} else {
				DialogUtils.showMessage(activity,
						activity.getString(R.string.networkerror));
			}
			break;
		}
		// This runs after every branch, so a progress dialog is closed on success and on error
		// alike.
		DialogUtils.dismissProgress();// 关闭对话框
	};


	/**
	 * Writes the bitmap as PNG to JX/Share.png under external storage and returns that path, or
	 * null if an IOException occurs, overwriting the same file on each call. If storage is not
	 * mounted, a toast is shown and the base path stays empty, so the file path becomes
	 * /JX/Share.png.
	 */
	public static String saveShareImage(Bitmap mBitmap, Context context) {
		String mSaveFilePath = "";
		String fileF;
		try {
			String sdStatus = Environment.getExternalStorageState();

			if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				mSaveFilePath = Environment.getExternalStorageDirectory()
						.getPath();
			} else {
				Toast.makeText(context, "没有找到sd卡", 300).show();
			}

			String filePath = mSaveFilePath + "/" + "JX" + "/";
			String fileName = "Share.png";
			fileF = filePath + fileName;

			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}
			File fileFs = new File(fileF);

			if (!fileFs.exists()) {
				fileFs.createNewFile();
			}
			// The finally block closes the stream even if compress or flush throws; the quality
			// value 100 has no effect for PNG, which is lossless.
			FileOutputStream fos = new FileOutputStream(fileFs);
			try {
				mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			fileF = null;
		}

		return fileF;
	}

	@Override
	public void onFooterRefresh() {
		// A zero delay queues the runnable on the refresh view's message queue instead of running
		// it inside this callback.
		pullRefreshView.postDelayed(new AnnouncementLoadMore(this), 0);
	}

	@Override
	public void onHeaderRefresh() {
		// Queues work the same way as onFooterRefresh, but with a refresher runnable instead of a
		// load-more one.
		pullRefreshView.postDelayed(new AnnouncementRefresher(this), 0);
	}

	/**
	 * Serves the fixed list of pre-inflated page views, with each view object acting as its own
	 * page key.
	 */
	public class ViewPagerAdapter extends PagerAdapter {

		List<View> pageViews = null;

		/**
		 * 构造函数
		 */
		public ViewPagerAdapter(List pageViews) {
			this.pageViews = pageViews;
		}

		/**
		 * 判断是否由对象生成界面
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The keys are the views themselves, as returned by instantiateItem, so an identity
			// comparison is enough.
			return view == object;
		}

		/**
		 * 销毁position位置的界面
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
			System.out.println("delete......");
		}

		/**
		 * 初始化position位置的界面
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position), 0);
			// The view is added at child index 0 and returned as its key; because pages come from
			// the list, a page removed in destroyItem is re-added as the same object when it comes
			// back into range.
			return pageViews.get(position);
		}

		/**
		 * 返回view的数量
		 */
		@Override
		public int getCount() {
			// Reports four pages, as built in the constructor.
			return pageViews.size();

		}

	}

}
