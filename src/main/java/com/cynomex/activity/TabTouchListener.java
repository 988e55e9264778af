/*
 * Drives MainActivity's ViewPager from four tab radio buttons, by touch phase. On press it sets
 * the off-screen page limit to the button's index; on release it switches to that page, and after
 * page 2 it also sends an image-load broadcast. It always returns false, so the buttons still run
 * their own touch handling.
 */
package com.cynomex.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cynomex.R;

final class TabTouchListener implements View.OnTouchListener {
  final MainActivity activity;

  TabTouchListener(MainActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
  	switch (event.getAction()) {
  	    case MotionEvent.ACTION_DOWN:
  	        switch (v.getId()) {
  	            case R.id.radioButton0:
  	                // ViewPager raises any limit below 1 to its default of 1, so buttons 0 and 1
  	                // both keep one neighbour page on each side.
  	                activity.viewPager.setOffscreenPageLimit(0);
  	                break;
  	            case R.id.radioButton1:
  	            	activity.viewPager.setOffscreenPageLimit(1);
  	                break;
  	            case R.id.radioButton2:
  	            	activity.viewPager.setOffscreenPageLimit(2);
  	                break;
  	            case R.id.radioButton3:
  	            	activity.viewPager.setOffscreenPageLimit(3);
  	                break;

  	        }
  	        break;

  	    case MotionEvent.ACTION_UP:
  	        switch (v.getId()) {
  	            case R.id.radioButton0:
  	            	activity.viewPager.setCurrentItem(0);
  	                break;
  	            case R.id.radioButton1:
  	            	activity.viewPager.setCurrentItem(1);
  	                break;
  	            case R.id.radioButton2:
  	                // 切换页面后发送广播用于加载图片
  	                activity.viewPager.setCurrentItem(2);
  	                Intent intent = new Intent();
  	                // The action is a plain string, so it must match a receiver's intent filter
  	                // exactly to be delivered.
  	                intent.setAction("imageLoadBoradcastReceiver");
  	                activity.sendBroadcast(intent);
  	                break;
  	            case R.id.radioButton3:
  	            	activity.viewPager.setCurrentItem(3);
  	                break;

  	        }
  	        break;

  	}
  	return false;
  }
  }
