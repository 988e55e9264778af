/*
 * Keeps the owner's banner title and dot indicators in step with the page selected in the pager.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.cynomex.R;

final class BannerPageListener implements OnPageChangeListener {
	final PsasBanner owner;

	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public final void onPageSelected(int i) {
		owner.currentIndex = i;
		owner.titleView.setText(owner.titles[i]);
		// The previously selected dot is reset before the new one is focused. lastPage starts at
		// 0, matching the first dot, which handleResult draws focused.
		owner.dotViews.get(lastPage)
				.setBackgroundResource(R.drawable.dot_normal);
		owner.dotViews.get(i).setBackgroundResource(R.drawable.dot_focused);
		lastPage = i;
	}

	private int lastPage;

	BannerPageListener(PsasBanner psasbanner) {
		owner = psasbanner;
		lastPage = 0;
	}

}
