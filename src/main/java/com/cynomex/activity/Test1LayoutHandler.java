/*
 * Handler bound to the looper of the thread that builds it; it passes each message on to
 * Test1Layout.handleMessage, so background tasks can deliver results to the layout.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

final class Test1LayoutHandler extends Handler {
  final Test1Layout layout;

  Test1LayoutHandler(Test1Layout layout) {
  	super();
  	this.layout = layout;
  }

  /* (non-Javadoc)
   * @see android.os.Handler#handleMessage(android.os.Message)
   */
  @Override
  public final void handleMessage(Message msg) {
  	super.handleMessage(msg);
  	layout.handleMessage(msg);
  }

  }
