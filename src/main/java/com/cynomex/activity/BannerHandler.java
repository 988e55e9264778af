/*
 * Handler that, on any message, moves the owner's banner pager to the owner's currentIndex.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

 final class BannerHandler extends Handler {
	final PsasBanner owner;

	BannerHandler(PsasBanner psasbanner) {
		super();
		owner = psasbanner;
	}

	@Override
	public final void handleMessage(Message message) {
		owner.viewPager.setCurrentItem(owner.currentIndex);
	}
}
