package com.cynomex.activity;

import android.view.ViewTreeObserver;

/**
 * On the strip's first layout, scrolls to the current tab and stops listening.
 */
final class TabsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PagerTabStrip tabStrip;

	TabsLayoutListener(PagerTabStrip pagertabstrip) {
		tabStrip = pagertabstrip;
	}

	@Override
	public final void onGlobalLayout() {
		tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
		PagerTabStrip.scrollToChild(tabStrip, tabStrip.currentPosition, 0);
	}
}
