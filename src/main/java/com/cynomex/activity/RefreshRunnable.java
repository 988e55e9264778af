/*
 * Runs a pull-down refresh: it resets paging to page 1, stamps the refresh view with the current
 * local time, shows a progress dialog, starts the news fetch task, then empties the news list and
 * replaces it with a new one.
 */
package com.cynomex.activity;

import com.cynomex.comm.ApiAction;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;

final class RefreshRunnable implements Runnable {
  final Test1Layout layout;

  RefreshRunnable(Test1Layout layout) {
  	super();
  	this.layout = layout;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
  	layout.pageNum = 1;
  	layout.refreshView.setLastUpdated("更新于:" + Calendar.getInstance().getTime().toLocaleString());
  	DialogUtils.showProgress(layout.activity);
  	TaskRunner.execute(new Task(ApiAction.getNewsByCategoryId, layout));
  	layout.newsList.clear();
  	layout.newsList = new ArrayList();

  }

  }
