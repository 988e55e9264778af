/*
 * Adapter over a fixed list of page layouts handed in by ZthdDetailActivity. Each page is added at
 * child index 0 and removed by position, and both steps check that the position is inside the
 * list.
 */
package com.cynomex.activity;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ZthdPagerAdapter extends PagerAdapter {
  ArrayList<RelativeLayout> pages;
final ZthdDetailActivity activity;

  public ZthdPagerAdapter(ZthdDetailActivity activity, ArrayList views) {
  	super();
  	this.activity = activity;
  	pages = views;
  }
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
  	Log.i("shell", "shellpos=" + position);
  	// A position outside the list is ignored rather than throwing.
  	if (pages != null && position < pages.size()) {
  		container.removeView(pages.get(position));
  	}
  }

  @Override
  public int getCount() {
  	return pages.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
  	Object view=null;
  	if (pages != null && position < pages.size()) {
  		// Adding at index 0 puts each new page beneath the existing children in drawing order.
  		container.addView(pages.get(position), 0);
  		view = pages.get(position);
  	} else {
  		// 下标越界时返回第一页
  		view = pages.get(0);
  	}
  	return view;
  }
  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
  	return arg0 == arg1;
  }

  }
