/*
 * Pager adapter that shows one prebuilt banner ImageView for each entry of the owner's dataList,
 * adding and removing the owner's views as pages come and go. Its state-saving and update hooks do
 * nothing.
 */
package com.cynomex.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

 final class BannerAdapter extends PagerAdapter {
	final PsasBanner owner;

	@Override
	public final void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView((View) obj);
	}

	@Override
	public final void finishUpdate(View view) {
	}

	@Override
	public final int getCount() {
		// The count comes from dataList but pages are read from imageViews; handleResult builds
		// one image per entry so the indexes line up.
		return owner.dataList.size();
	}

	@Override
	public final Object instantiateItem(View view, int i) {
		((ViewPager) view).addView(owner.imageViews.get(i));
		return owner.imageViews.get(i);
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View view) {
	}

	BannerAdapter(PsasBanner psasbanner) {
		super();
		owner = psasbanner;
	}

}
