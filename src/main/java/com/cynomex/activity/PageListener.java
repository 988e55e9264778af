/*
 * Keeps a tab strip in step with a ViewPager and reloads the news for the page the user lands on.
 * Scroll events update the strip's currentPosition and scrollOffset, move its tab row through
 * PagerTabStrip.scrollToChild and redraw it. Every event is also passed on to the strip's own
 * pageChangeListener when one is set. Selecting a page recolours the tabs, points the shared
 * layout at that page's list and refresh views, resets paging and starts the banner and news
 * requests, with the layout as their handler.
 */
package com.cynomex.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.comm.AppGloby;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;
import com.zalroren.Colors;

import java.util.ArrayList;
import java.util.Date;

final class PageListener implements ViewPager.OnPageChangeListener {
    /**
     * The strip whose pager, tab views, tab container and layout this listener reads and writes.
     */
    final PagerTabStrip tabStrip;

    PageListener(PagerTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Once scrolling stops, the strip snaps to the current tab with zero offset.
        if (state == ViewPager.SCROLL_STATE_IDLE)
            PagerTabStrip.scrollToChild(this.tabStrip, this.tabStrip.pager.getCurrentItem(), 0);
        // The outer listener gets every state, including idle, after the strip has snapped.
        if (this.tabStrip.pageChangeListener != null)
            this.tabStrip.pageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The strip keeps the page and fraction so that drawing can place its indicator between
        // this tab and the next.
        this.tabStrip.currentPosition = position;
        this.tabStrip.scrollOffset = positionOffset;
        // The pixel offset is the fraction times the width of the tab at position; for example,
        // 0.5 over a 120-pixel tab passes 60.
        PagerTabStrip.scrollToChild(this.tabStrip, position, (int) (positionOffset * this.tabStrip.tabsContainer.getChildAt(position).getWidth()));
        // Asks for a redraw, so the new position and offset show while the finger moves.
        this.tabStrip.invalidate();
        if (this.tabStrip.pageChangeListener != null)
            this.tabStrip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        // The outer listener is told before the strip changes its own tab colours or page state.
        if (this.tabStrip.pageChangeListener != null)
            this.tabStrip.pageChangeListener.onPageSelected(position);
        this.tabStrip.layout.pageState = 0;
        // A tab counts as selected when its view id equals the page position, so each tab view
        // must carry its index as its id.
        for (TextView tab : this.tabStrip.tabViews) {
            if (tab.getId() == position)
                tab.setTextColor(this.tabStrip.context.getResources().getColor(Colors.textColorSelected));
            else
                tab.setTextColor(this.tabStrip.context.getResources().getColor(Colors.textColorNormal));
        }
        // Each of pages 0 to 7 has its own list and refresh view under its own ids. Rebinding
        // newsListView and refreshView here makes later loads and refreshes act on the page that
        // is showing. Any other position keeps the previous page's views.
        if (position == 0) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView0.findViewById(R.id.newListView_0));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView0.findViewById(R.id.main_pull_refresh_view_0));
        } else if (position == 1) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView1.findViewById(R.id.newListView_1));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView1.findViewById(R.id.main_pull_refresh_view_1));
        } else if (position == 2) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView2.findViewById(R.id.newListView_2));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView2.findViewById(R.id.main_pull_refresh_view_2));
        } else if (position == 3) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView3.findViewById(R.id.newListView_3));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView3.findViewById(R.id.main_pull_refresh_view_3));
        } else if (position == 4) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView4.findViewById(R.id.newListView_4));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView4.findViewById(R.id.main_pull_refresh_view_4));
        } else if (position == 5) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView5.findViewById(R.id.newListView_5));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView5.findViewById(R.id.main_pull_refresh_view_5));
        } else if (position == 6) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView6.findViewById(R.id.newListView_6));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView6.findViewById(R.id.main_pull_refresh_view_6));
        } else if (position == 7) {
            this.tabStrip.layout.newsListView = ((MyListView) this.tabStrip.layout.pageView7.findViewById(R.id.newListView_7));
            this.tabStrip.layout.refreshView = ((PullToRefreshView) this.tabStrip.layout.pageView7.findViewById(R.id.main_pull_refresh_view_7));
        }
        // The listeners are set again on each selection, because each page has its own refresh
        // view.
        this.tabStrip.layout.refreshView.setOnHeaderRefreshListener(this.tabStrip.layout);
        this.tabStrip.layout.refreshView.setOnFooterRefreshListener(this.tabStrip.layout);
        // Shows the time of selection, in the device locale's format, as the last update.
        this.tabStrip.layout.refreshView.setLastUpdated(new Date().toLocaleString());
        this.tabStrip.layout.currentCategory = position;
        // The category comes from AppGloby.categoryList at the same index, so that list's order
        // must match the tab order and must hold at least position + 1 entries.
        this.tabStrip.layout.categoryId = AppGloby.categoryList.get(position).getCategoryId();
        // Starts the new category from its first page.
        this.tabStrip.layout.pageNum = 1;
        DialogUtils.showProgress(this.tabStrip.layout.activity);
        TaskRunner.execute(new Task(ApiAction.getNewBiner, this.tabStrip.layout));
        // showProgress dismisses any dialog that is still showing, so the two calls leave a single
        // dialog for one dismissProgress to close.
        DialogUtils.showProgress(this.tabStrip.layout.activity);
        TaskRunner.execute(new Task(ApiAction.getNewsByCategoryId, this.tabStrip.layout));
        // Drops the previous category's items and starts the layout on a fresh list.
        this.tabStrip.layout.newsList.clear();
        this.tabStrip.layout.newsList = new ArrayList();
    }
}
