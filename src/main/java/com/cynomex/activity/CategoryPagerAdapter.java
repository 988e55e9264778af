/*
 * Hands a fixed list of prebuilt page views to a ViewPager: the view for a position is added to
 * the pager when the pager asks for it and removed when the pager destroys it, and each page's
 * view also serves as its own key object.
 */
package com.cynomex.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {
    final Test1Layout layout;
    List<View> pageViews = null;

	public CategoryPagerAdapter(Test1Layout layout,List pageViews) {
		super();
		this.layout=layout;
		this.pageViews = pageViews;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(((View) object));
		System.out.println("delete......");
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pageViews.get(position), 0);
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// This identity check works because instantiateItem returns the page view itself as the
		// key for its position.
		return arg0 == arg1;
	}
}
