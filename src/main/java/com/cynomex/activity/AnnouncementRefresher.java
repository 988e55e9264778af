/*
 * Runnable that restarts the owner's announcement listing at page 1. It stamps the pull-to-refresh
 * view with a fixed label and the current local time, shows a progress dialog and queues a
 * getAnnouncement task whose results go back to the owner.
 */
package com.cynomex.activity;

import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;
import com.cynomex.comm.ApiAction;

import java.util.ArrayList;
import java.util.Calendar;

 final class AnnouncementRefresher implements Runnable {
	final Test4Layout owner;

	@Override
	public final void run() {
		owner.pullRefreshView.setLastUpdated((new StringBuilder()).append("\u66f4\u65b0\u4e8e:")
				.append(Calendar.getInstance().getTime().toLocaleString()).toString());
		owner.currentPage = 1;
		DialogUtils.showProgress(owner.activity);
		TaskRunner.execute(new Task(ApiAction.getAnnouncement, owner));
		// The old list is emptied and the adapter is notified, and then a new empty list replaces
		// it for the incoming page.
		if (owner.announcements != null)
			owner.announcements.clear();
		if (owner.announcementAdapter != null)
			owner.announcementAdapter.notifyDataSetChanged();
		owner.announcements = new ArrayList();
	}

	AnnouncementRefresher(Test4Layout announcementlistactivitylayout) {
		owner = announcementlistactivitylayout;
	}
}
