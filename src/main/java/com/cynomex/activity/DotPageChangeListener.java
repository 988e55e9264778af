/*
 * Keeps the banner dots and title in step with the ViewPager. On each page selection it greys the
 * dot that was selected before, colours the new one, shows that page's title and writes the index
 * to the layout's pageIndex, which the banner click action reads.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.cynomex.R;

/**
 * 切换页面时指示点变色
 * 
 * 
 */
final class DotPageChangeListener implements OnPageChangeListener {
  final Test1Layout layout;
  DotPageChangeListener(Test1Layout layout) {
  	super();
  	this.layout = layout;
  	// Starts at 0, so the first selection greys dot 0.
  	selectedIndex = 0;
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
  	// Titles are optional: with an empty array the title view keeps its text, and otherwise the
  	// array needs an entry for every page.
  	if (layout.bannerTitles.length > 0) {
  		layout.bannerTitleView.setText(layout.bannerTitles[position]);
  	}
  	// 重置上一个选中项
  	layout.bannerDotViews.get(selectedIndex).setBackgroundResource(R.drawable.dot_grey);
  	// 设置当前选中项
  	layout.bannerDotViews.get(position).setBackgroundResource(R.drawable.dot_orange);
  	selectedIndex = position;
  	layout.pageIndex = position;
  }
  private int selectedIndex;}
