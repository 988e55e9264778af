package com.cynomex.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Serves a fixed list of page views. views must be set before the pager calls getCount.
 */
public class ViewPagerAdapter extends PagerAdapter {
	List<View> views;
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		((ViewPager)container).removeView((View)object);
	    System.out.println("delete......");
	    

	}

	@Override
	public int getCount() {
		
		return views.size();
	}

	/**
	 * Adds the page to the pager and returns the view itself as the key. isViewFromObject
	 * matches that key by identity.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		
		((ViewPager) container).addView(views.get(position));

	    return views.get(position);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		return view==object;
	}

}
