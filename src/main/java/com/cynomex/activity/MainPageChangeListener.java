/*
 * Reacts only to page selection in the main activity's pager, setting its offscreen page limit
 * from the selected index; the scroll-state and scroll-progress callbacks do nothing. The
 * activity's viewPager must exist before the first selection event, because onPageSelected
 * dereferences it.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public class MainPageChangeListener implements OnPageChangeListener {
    final MainActivity activity;

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The offscreen limit follows the selected index, so pages 0 to 3 get limits 0 to 3; the
        // pager raises values below 1 to 1.
        switch (position) {
            // The switch has no default, so indices above 3 leave the limit set by the previous
            // selection.
            case 0:
                activity.viewPager.setOffscreenPageLimit(0);
                break;
            case 1:
                activity.viewPager.setOffscreenPageLimit(1);
                break;
            case 2:
                activity.viewPager.setOffscreenPageLimit(2);
                break;
            case 3:
                activity.viewPager.setOffscreenPageLimit(3);
                break;
        }
    }

    public MainPageChangeListener(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }
}
