/*
 * Click listener for one tab that moves the strip's ViewPager to the page index fixed when the tab
 * was built.
 */
package com.cynomex.activity;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

	private final int position;
	final PagerTabStrip tabStrip;

	TabClickListener(PagerTabStrip pagertabstrip, int i) {
		tabStrip = pagertabstrip;

		position = i;
	}

	@Override
	public final void onClick(View view) {
		tabStrip.pager.setCurrentItem(position);
	}
}
