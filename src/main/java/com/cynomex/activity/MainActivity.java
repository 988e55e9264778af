/*
 * Main screen that hosts four swipeable pages behind a tab bar and checks for an app update on
 * start. onCreate records global settings (context, cache path, version code and screen size),
 * builds the pager and creates uiHandler, then queues a version request. handle runs that request,
 * stores the returned data in versionData and posts the result code to uiHandler. showUpdateDialog
 * builds the update dialog from versionData, and the dialog's buttons come back to onClick.
 * onClick either opens the download address or dismisses the dialog, and closes the app when the
 * update is forced (type 1).
 */
package com.cynomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.UpdateVersionData;
import com.cynomex.entity.UpdateVersionEntity;
import com.lanvarex.base.BaseActivity;
import com.lanvarex.component.CostomViewPager;
import com.lanvarex.loadimage.SdkVersion;
import com.lanvarex.task.AppConfig;
import com.lanvarex.task.AppInfo;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页，包含4个页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		TaskHandler {
	/**
	 * Time of the last back press that showed the exit hint. It starts at zero, so the first press
	 * always shows the hint.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Receives the version result that handle posts.
	 */
	Handler uiHandler;

	CostomViewPager viewPager;
	ArrayList<View> pages;

	MainPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AppConfig.appContext = this;
		// Use the external cache directory when storage is mounted or built-in and not removable,
		// otherwise the internal cache; any exception leaves AppConfig.cachePath as an empty
		// string.
		try {
			// A null external cache directory falls straight back to the internal cache.
			File f = StorageUtils.getExternalCacheDir(this);
			if (f == null)
				AppConfig.cachePath = getCacheDir().getPath();
			else {
				if (Environment.MEDIA_MOUNTED.equals(Environment
						.getExternalStorageState())
						|| (SdkVersion.hasGingerbread() && !Environment
								.isExternalStorageRemovable())) {
					AppConfig.cachePath = StorageUtils.getExternalCacheDir(this).getPath();
				} else {
					AppConfig.cachePath = getCacheDir().getPath();
				}
			}
		} catch (Exception e) {
			AppConfig.cachePath = "";
		}

		// tabs
		RadioButton b =(RadioButton) findViewById(R.id.radioButton0);
		// All four tabs share one touch listener. That listener is created by a field initialiser,
		// so it already exists when onCreate runs.
		b.setOnTouchListener(touchListener);
		b = (RadioButton)findViewById(R.id.radioButton1);
		b.setOnTouchListener(touchListener);
		b = (RadioButton)findViewById(R.id.radioButton2);
		b.setOnTouchListener(touchListener);
		b = (RadioButton)findViewById(R.id.radioButton3);
		b.setOnTouchListener(touchListener);

		AppConfig.appContext = this;
		AppConfig.appVersion = AppInfo.getVersionCode(this);
		Display display = this.getWindowManager().getDefaultDisplay();
		// screenWidth sizes the update dialog to 90% of the screen, e.g. 1080 px wide gives a 972
		// px dialog.
		AppConfig.screenWidth = display.getWidth();
		AppConfig.screenHeight = display.getHeight();
		
		// viewPager is null on every new instance, so the pager is built once per activity
		// creation.
		if (viewPager == null) {
			// viewPager init
			pagerAdapter = new MainPagerAdapter(this);
			viewPager = (CostomViewPager) findViewById(R.id.content);
			viewPager.requestDisallowInterceptTouchEvent(true);
			pages = new ArrayList<View>();
			// Page order matters because onDestroy reads index 2 as the PsasBanner.
			pages.add(new Test1Layout(this));
			pages.add(new Test2Layout(this));
			pages.add(new PsasBanner(this));
			pages.add(new Test4Layout(this));
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
			viewPager.setOnTouchListener(new TouchConsumeListener(this));
		}

		// The handler is created before the version request is queued, so it exists when handle
		// posts to it.
		uiHandler = new MainHandler(this);

		TaskRunner.execute(new Task(ApiAction.getVersionUpdate, this));
	}

	View.OnTouchListener touchListener =  new TabTouchListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The public-service page registered its receiver on this activity.
		unregisterReceiver(((PsasBanner) pages.get(2)).receiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A second back press within 2000 ms finishes the activity. Otherwise the hint is shown
		// and the timer restarts, e.g. presses at 0 s and 1.5 s exit, while presses at 0 s and 3 s
		// each show the hint.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, R.string.main_back_tip, Toast.LENGTH_LONG)
						.show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
		}

		return false;
	}


	/**
	 * Set by handle from the version response and read by the dialog and the button handlers.
	 */
	UpdateVersionData versionData;
	Dialog updateDialog;

	/**
	 * Builds and shows the dialog only for result code 0 with data present; every other code does
	 * nothing.
	 */
	public final void showUpdateDialog(Message msg){
		switch (msg.what) {
		case 0:
			if (versionData != null) {
				updateDialog = new Dialog(this,R.style.dialog);
				View dialogView = LayoutInflater.from(this).inflate(
						R.layout.app_version_dialog, null);
				
				TextView title = (TextView)dialogView.findViewById(R.id.dialog_title);
				TextView enter = (TextView) dialogView.findViewById(R.id.dialog_enter);
				TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
				enter.setOnClickListener(this);
				cancel.setOnClickListener(this);
				title.setText(getString(R.string.version_title));
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						(int) (AppConfig.screenWidth * 0.9), RelativeLayout.LayoutParams.WRAP_CONTENT);

				// The dialog is cancelable by default. Update type 1 blocks back and outside-touch
				// cancelling and hands key events to a MenuKeyListener.
				updateDialog.setCancelable(true);
				if(versionData.getUpdateType()==1)
				{
					updateDialog.setCancelable(false);
					updateDialog.setCanceledOnTouchOutside(false);
					updateDialog.setOnKeyListener(new MenuKeyListener(this));								
				}

				updateDialog.setContentView(dialogView, layoutParams);
				updateDialog.show();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public final void handle(Task task) {
		// The task's target is the ApiAction it was created with.
		ApiAction action = (ApiAction) task.getTarget();
		switch (action) {
		
		case getVersionUpdate: {
			CynomexControl control = new CynomexControl();
			JSONObject param = new JSONObject();
			UpdateVersionEntity result = null;
			try {
				// Sends the version code that onCreate read.
				param.put("clientVersion", AppConfig.appVersion);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			result = control.getUpdateVersion(param);
			Message msg = new Message();
			// The response's result code becomes msg.what, which is the value showUpdateDialog
			// switches on.
			msg.what = result.result;
			versionData = result.getData();
			msg.obj = result.getData();
			uiHandler.sendMessage(msg);
			break;
		}
		
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the download address with a VIEW intent and leaves the choice of app to the
		// system.
		case R.id.dialog_enter:			
			if (versionData != null) {
				Intent intent = new Intent();        
				intent.setAction("android.intent.action.VIEW");    
				Uri content_url = Uri.parse(versionData.getDownUrl());   
				intent.setData(content_url);  
				startActivity(intent);
				updateDialog.dismiss();
			}	
			break;
		case R.id.dialog_cancel:			
			updateDialog.dismiss();
			// Cancelling a forced update (type 1) finishes the activity and ends the process.
			if (versionData.getUpdateType() == 1) {
				finish();
				System.exit(0);
				Process
						.killProcess(Process.myPid());
			}
			break;
		default:
			break;
		}
	}
}
