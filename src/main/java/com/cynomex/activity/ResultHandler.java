/*
 * Handler that passes each message to PsasBanner.handleResult, on the looper of the thread that
 * built it.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

 final class ResultHandler extends Handler {
	final PsasBanner owner;

	ResultHandler(PsasBanner psasbanner) {
		super();
		owner = psasbanner;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		owner.handleResult(message);
	}
}
