/*
 * Feeds MainActivity's prebuilt page views to its ViewPager. Pages are added and removed by index
 * from activity.pages, and each is tagged with its position. Returning POSITION_NONE makes every
 * data-set change rebuild all pages rather than keep the ones already placed.
 */
package com.cynomex.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

//构建PagerAdapter
final class MainPagerAdapter extends PagerAdapter {
  final MainActivity activity;

  MainPagerAdapter(MainActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
   */
  @Override
  public final void destroyItem(View arg0, int arg1, Object arg2) {
  	((ViewPager) arg0).removeView(activity.pages.get(arg1));

  }
  @Override
  public final int getItemPosition (Object object){
  	// POSITION_NONE tells the ViewPager that no item keeps its place, so after
  	// notifyDataSetChanged it destroys and re-instantiates every page.
  	return android.support.v4.view.PagerAdapter.POSITION_NONE;
  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#getCount()
   */
  @Override
  public final int getCount() {
  	return activity.pages.size();
  }
  @Override
  public final Object instantiateItem(View arg0, int arg1) {
  	((ViewPager) arg0).addView(activity.pages.get(arg1));
  	// The tag is the page index as an Integer: page 2 gets tag 2, which getTag() returns later.
  	activity.pages.get(arg1).setTag(Integer.valueOf(arg1));
  	return activity.pages.get(arg1);

  }

  /* (non-Javadoc)
   * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
   */
  @Override
  public final boolean isViewFromObject(View arg0, Object arg1) {
  	return arg0 == arg1;
  }
  }
