/*
 * Forwards every message delivered on its looper to the adapter's dispatchMessage, after the base
 * Handler's default handling.
 */
package com.cynomex.adapter;

import android.os.Handler;
import android.os.Message;

final class AdapterHandler extends Handler {
	final NewsAdapter2 adapter;
	AdapterHandler(NewsAdapter2 adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.adapter.dispatchMessage(msg);
    }
}
