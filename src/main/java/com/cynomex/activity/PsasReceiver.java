/*
 * Broadcast receiver that the banner registers for the image-load action. When that action
 * arrives, it shows a progress dialog and starts a getPsas task that reports back to the banner.
 */
package com.cynomex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynomex.comm.ApiAction;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;

 final class PsasReceiver extends BroadcastReceiver {
	final PsasBanner owner;

	PsasReceiver(PsasBanner psasbanner) {
		super();
		owner = psasbanner;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("imageLoadBoradcastReceiver")) {
			DialogUtils.showProgress(owner.activity);
			TaskRunner.execute(new Task(ApiAction.getPsas, owner));
		}
	}
}
