/*
 * Shows the welcome layout, records the app context and version code in AppConfig, and starts a
 * background request for the news category list. handle(Task) runs that request and forwards the
 * result code and data as a Message, and handleMessage stores the list in AppGloby.categoryList on
 * success or shows an error. A MainLauncher runnable is scheduled 2000 ms after onCreate, whenever
 * the category request finishes.
 */
package com.cynomex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.comm.AppGloby;
import com.cynomex.comm.ErrorMsg;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.CategoryEntity;
import com.lanvarex.base.BaseActivity;
import com.lanvarex.util.DialogUtils;
import com.lanvarex.task.AppConfig;
import com.lanvarex.task.AppInfo;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.task.TaskRunner;

import java.util.ArrayList;

import org.json.JSONObject;

public class  WelcomeActivity extends BaseActivity  implements TaskHandler {
	Handler handler;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.welcome);		
		// The globals are set before the task is started, so they are already in place when the
		// request runs.
		AppConfig.appContext = this;
	    AppConfig.appVersion = AppInfo.getVersionCode(this);
	    handler = new WelcomeHandler(this);
	    TaskRunner.execute(new Task(ApiAction.getNewsCategory, this));	    
		
		new Handler().postDelayed(new MainLauncher(this), 2000);
	}
	
	@Override
	public void handle(Task task) {
		ApiAction actionType = (ApiAction) task.getTarget();
		switch (actionType){
		// getNewsCategory is requested with an empty JSON body.
		case getNewsCategory:
			CynomexControl control = new CynomexControl();
			JSONObject jData = new JSONObject();
			CategoryEntity categoryEntity = control.getNewsCategory(jData);
			Message msg = new Message();
			msg.what = categoryEntity.result;
			//信息列表
			msg.obj = categoryEntity.getData();
			handler.sendMessage(msg);			
			break;
		}
		
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 0 means success and code 1 gets its own internet-failure text; any other code uses
		// ErrorMsg, falling back to the network error string when that text is empty.
		case 0:
			AppGloby.categoryList = (ArrayList) msg.obj;
			break;
		case 1:			
			DialogUtils.showMessage(this, getString(R.string.intenet_failed));			
			break;			
		default:			
			if (!ErrorMsg.getErrMsg(WelcomeActivity.this, msg.what).equals("")) {
				DialogUtils.showMessage(this,
						ErrorMsg.getErrMsg(WelcomeActivity.this,
								msg.what));
			} else {
				DialogUtils.showMessage(this,  getString(R.string.networkerror));
			}
			break;
		}
	};
	
}
