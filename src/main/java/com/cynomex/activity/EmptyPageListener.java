/*
 * Page change listener whose three callbacks all do nothing, so a ViewPager that uses it scrolls
 * and selects pages with no added effect; the layout reference is only stored at construction.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class EmptyPageListener implements OnPageChangeListener {
  final Test1Layout layout;

  EmptyPageListener(Test1Layout layout) {
  	super();
  	this.layout = layout;
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
   */
  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
   */
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
   */
  @Override
  public final void onPageSelected(int position) {
  }

  }
