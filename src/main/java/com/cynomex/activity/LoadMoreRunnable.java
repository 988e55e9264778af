/*
 * Handles a pull-up load-more. It ends the refresh indicator, then either tells the user that the
 * category has no more items or moves pageNum forward and starts the news fetch task behind a
 * progress dialog.
 */
package com.cynomex.activity;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;

final class LoadMoreRunnable implements Runnable {
  final Test1Layout layout;

  LoadMoreRunnable(Test1Layout layout) {
  	super();
  	this.layout = layout;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
  	// Runs before the branch, so the indicator resets whichever way it goes.
  	layout.refreshView.onRefreshComplete();
  	if (layout.pageNum == layout.pageCount) {
  		DialogUtils.showMessage(layout.activity, layout.activity.getString(R.string.no_more_info_curent_category));
  	} else {
  		layout.pageNum++;
  		DialogUtils.showProgress(layout.activity);
  		TaskRunner.execute(new Task(ApiAction.getNewsByCategoryId, layout));
  	}

  }
  }
