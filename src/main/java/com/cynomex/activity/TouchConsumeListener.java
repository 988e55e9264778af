/*
 * Returns true for every event, so the view it is set on consumes all touches and its own click
 * and scroll handling never runs.
 */
package com.cynomex.activity;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
  final MainActivity activity;

  TouchConsumeListener(MainActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
   */
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
  	// 吃掉所有触摸事件
  	return true;
  }
  }
