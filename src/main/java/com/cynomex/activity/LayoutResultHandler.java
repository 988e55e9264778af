/*
 * Handler that forwards every message to the owner's handleMessage, on the looper of the thread
 * that created it.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

 final class LayoutResultHandler extends Handler {
	final Test4Layout owner;

	LayoutResultHandler(Test4Layout layout) {
		super();
		owner = layout;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		owner.handleMessage(message);
	}
}
