/*
 * Handler bound to the creating thread's looper that passes every message on to
 * AnnouncementAdapter.handleThumbMessage.
 */
package com.cynomex.adapter;

import android.os.Handler;
import android.os.Message;

final class AnnouncementHandler extends Handler {

	final AnnouncementAdapter adapter;

	AnnouncementHandler(AnnouncementAdapter a) {
		super();
		adapter = a;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		adapter.handleThumbMessage(msg);
	}

}
