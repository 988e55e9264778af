/*
 * Page listener for the news detail pager. It only logs scroll events, and it finishes the
 * activity when page 0 is selected.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

public class NewDetailPageChangeListener  implements OnPageChangeListener
{
    final NewDetailActivity activity;

    @Override
    public void onPageScrollStateChanged(int arg0) {
        Log.i("shell","onPageScrollStateChanged");
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        Log.i("shell","onPageScrolled");
    }

    @Override
    public void onPageSelected(int pos) {
        Log.i("shell","onPageSelected");
        // Position 0 is the loading page, so swiping back to it closes the detail screen.
        if( pos == 0 )
        {
            activity.finish();
        }
    }

    public NewDetailPageChangeListener(NewDetailActivity activity)
    {
        super();
        this.activity = activity;
    }
}
