/*
 * Passes each message, delivered on the thread whose looper it was built on, to
 * NewDetailActivity.handleResult, so background work can hand results back to the activity.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 新闻详情处理
 */
final class NewDetailHandler extends Handler {
  final NewDetailActivity activity;

  NewDetailHandler(NewDetailActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.os.Handler#handleMessage(android.os.Message)
   */
  @Override
  public final void handleMessage(Message msg) {
  	super.handleMessage(msg);
  	activity.handleResult(msg);
  }
  }
