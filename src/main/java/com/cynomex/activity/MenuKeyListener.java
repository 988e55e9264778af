/*
 * Dialog key filter that swallows the search key by returning true, so the dialog never acts on
 * it; every other key returns false and falls through to the dialog's default handling.
 */
package com.cynomex.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener implements DialogInterface.OnKeyListener {
  final MainActivity activity;

  MenuKeyListener(MainActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.content.DialogInterface.OnKeyListener#onKey(android.content.DialogInterface, int, android.view.KeyEvent)
   */
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
  	// 拦截搜索键
  	if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
  		return true;
  	} else {
  		return false;
  	}
  }
  }
