/*
 * Pager adapter over a fixed list of page views. It adds a view to the container when the page is
 * instantiated and removes it when the page is destroyed. Each view is also the key that
 * identifies its page.
 */
package com.cynomex.activity;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

//显示百页,管理
public class NewDetailPagerAdapter extends PagerAdapter
{
    final NewDetailActivity activity;
    ArrayList<RelativeLayout> pages;


    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        Log.i("shell", (new StringBuilder("shellpos=")).append(position).toString());
        // Positions outside the list are ignored.
        if (pages != null && position < pages.size())
            container.removeView(pages.get(position));
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        if (pages != null && position < pages.size())
        {
            // The view is inserted as the container's first child.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        } else
        {
            // An out-of-range position returns page 0 without adding it.
            return pages.get(0);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // Comparing by identity works because instantiateItem returns the view itself.
        return view == obj;
    }

    public NewDetailPagerAdapter(NewDetailActivity newDetailActivity, ArrayList arraylist)
    {
        super();
        activity = newDetailActivity;
        pages = arraylist;
    }
}
