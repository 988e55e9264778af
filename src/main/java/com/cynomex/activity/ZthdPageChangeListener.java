/*
 * Logs every ViewPager callback under the tag "shell" and finishes the activity when page 0 is
 * selected, so swiping from the web page back to the list page closes the screen.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

// ViewPager的onPageChangeListener
public class ZthdPageChangeListener implements OnPageChangeListener {
  final ZthdDetailActivity activity;

  public ZthdPageChangeListener(ZthdDetailActivity activity) {
  	this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  	Log.i("shell", "onPageScrollStateChanged");

  }
  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  	Log.i("shell", "onPageScrolled");

  }
  @Override
  public void onPageSelected(int arg0) {
  	Log.i("shell", "onPageSelected");
  	if(arg0==0){
  		activity.finish();
  	}
  }

}
