package com.cynomex.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Banner图片的PagerAdapter
 * 
 * 
 */
final class BannerPagerAdapter extends PagerAdapter {
  final Test1Layout layout;
  /**
   * @param list Banner数据
   */
  public BannerPagerAdapter(Test1Layout layout, ArrayList list) {
  	super();
  	this.layout = layout;
  	// Building the adapter replaces layout.bannerList, so the count and the banner click both read
  	// this list.
  	layout.bannerList = list;
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#getCount()
   */
  @Override
  public final int getCount() {
  	// The count comes from bannerList, but pages come from bannerImages, so the two must match in
  	// length and order.
  	return layout.bannerList.size();
  }

  /* (non-Javadoc)
   * 创建滑动中的页面
   * 
   * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
   */
  @Override
  public final Object instantiateItem(View container, int position) {
  	((ViewPager) container).addView(layout.bannerImages.get(position));
  	// The view is its own key, which matches isViewFromObject.
  	return layout.bannerImages.get(position);
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
   */
  @Override
  public final void destroyItem(View container, int position, Object object) {
  	((ViewPager) container).removeView((View) object);
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
   */
  @Override
  public final boolean isViewFromObject(View container, Object object) {
  	// A page belongs to its key only when both are the same view object.
  	return container == object;
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#restoreState(android.os.Parcelable, java.lang.ClassLoader)
   */
  @Override
  public final void restoreState(Parcelable state, ClassLoader loader) {
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#saveState()
   */
  @Override
  public final Parcelable saveState() {
  	// Nothing is saved and restoreState ignores its input, so a recreated pager starts from
  	// scratch.
  	return null;
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#startUpdate(android.view.View)
   */
  @Override
  public final void startUpdate(View container) {
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#finishUpdate(android.view.View)
   */
  @Override
  public final void finishUpdate(View container) {
  }}
