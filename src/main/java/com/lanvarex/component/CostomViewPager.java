/*
 * A ViewPager whose onInterceptTouchEvent always returns false, so it never takes a touch stream
 * away from its child views during a drag.
 */
package com.lanvarex.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CostomViewPager extends ViewPager {

	public CostomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CostomViewPager(Context context) {
		super(context);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}

}
