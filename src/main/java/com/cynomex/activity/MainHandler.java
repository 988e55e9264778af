/*
 * Has no looper argument, so it delivers on the thread that built it; each message goes to
 * MainActivity.showUpdateDialog.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
  final MainActivity activity;

  MainHandler(MainActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.os.Handler#handleMessage(android.os.Message)
   */
  @Override
  public final void handleMessage(Message msg) {
  	super.handleMessage(msg);
  	activity.showUpdateDialog(msg);
  }

}
