/*
 * A ViewPager that takes every touch from its children and keeps the parent from taking drags. It
 * calls a BannerSelectListener when the finger lifts at the exact point where it went down. All
 * other events page as usual.
 */
package com.cynomex.activity;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {
    /**
     * Position of the last ACTION_DOWN, compared with currentPoint on ACTION_UP to detect a tap.
     */
    PointF downPoint;
    PointF currentPoint;
    BannerSelectListener tapListener;

    public ChildViewPager(Context paramContext) {
        super(paramContext);
        this.downPoint = new PointF();
        this.currentPoint = new PointF();
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.downPoint = new PointF();
        this.currentPoint = new PointF();
    }

    public final void setTapListener(BannerSelectListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // Returning true sends every touch in this pager to its own onTouchEvent, so child views
        // never receive them.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        this.currentPoint.x = paramMotionEvent.getX();
        this.currentPoint.y = paramMotionEvent.getY();
        // On down and move the parent is told not to intercept, so an outer scroller cannot take
        // the swipe.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downPoint.x = paramMotionEvent.getX();
            this.downPoint.y = paramMotionEvent.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Stays true on a tap, even when no listener is set, so the up event is consumed either
        // way.
        boolean handled = true;
        // A release at the exact press position counts as a tap.
        if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && (this.downPoint.x == this.currentPoint.x) && (this.downPoint.y == this.currentPoint.y)) {
            if (this.tapListener != null) {
                this.tapListener.onBannerSelected();
            }
        } else {
            // Any other event goes to ViewPager, including a release that moved slightly, e.g.
            // pressed at (120.0, 40.0) and lifted at (121.0, 40.0).
            handled = super.onTouchEvent(paramMotionEvent);
        }
        return handled;
    }
}
