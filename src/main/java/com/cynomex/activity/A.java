package com.cynomex.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.cynomex.comm.ApiAction;
import com.cynomex.comm.AppGloby;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;
import com.zalroren.Colors;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Keeps the tab strip in step with the pager and reloads the news list of the selected tab.
 */
final class A implements ViewPager.OnPageChangeListener {
    final PagerTabStrip sss;

    private A(PagerTabStrip paramSlidingActivity) {
        this.sss = paramSlidingActivity;
    }

    // Entry point used by the tab strip; the byte argument is unused.
    A(PagerTabStrip paramSlidingActivity, byte unused) {
        this(paramSlidingActivity);
    }

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
        // State 0 is idle. Once scrolling stops, the strip snaps to the current tab with zero
        // offset.
        if (paramInt == 0)
            PagerTabStrip.scrollToChild(this.sss, this.sss.pager.getCurrentItem(), 0);
        if (this.sss.pageChangeListener != null)
            this.sss.pageChangeListener.onPageScrollStateChanged(paramInt);
    }

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
        this.sss.currentPosition = paramInt1;
        this.sss.scrollOffset = paramFloat;
        // The pixel offset is the scroll fraction times the current tab's width. For example, 0.5
        // on a 200 px tab gives 100 px.
        PagerTabStrip.scrollToChild(this.sss, paramInt1, (int) (paramFloat * this.sss.tabsContainer.getChildAt(paramInt1).getWidth()));
        this.sss.invalidate();
        if (this.sss.pageChangeListener != null)
            this.sss.pageChangeListener.onPageScrolled(paramInt1, paramFloat, paramInt2);
    }

    @Override
    public final void onPageSelected(int headId) {
        // The outer listener is told before any of the strip's own state changes.
        if (this.sss.pageChangeListener != null)
            this.sss.pageChangeListener.onPageSelected(headId);
        this.sss.layout.pageState = 0;
        Iterator localIterator = this.sss.tabViews.iterator();
        while (localIterator.hasNext()) {
            TextView localTextView = (TextView) localIterator.next();
            // Tabs are matched by view id against the page index, so each tab's id must equal its
            // position.
            if (localTextView.getId() == headId)
                localTextView.setTextColor(this.sss.context.getResources().getColor(Colors.textColorSelected));
            else
                localTextView.setTextColor(this.sss.context.getResources().getColor(Colors.textColorNormal));
        }
        // Only pages 0 to 7 are mapped. Any other index keeps the previous page's list and refresh
        // views.
        if (headId == 0) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView0.findViewById(2131361902));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView0.findViewById(2131361896));
        } else if (headId == 1) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView1.findViewById(2131361908));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView1.findViewById(2131361903));
        } else if (headId == 2) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView2.findViewById(2131361914));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView2.findViewById(2131361909));
        } else if (headId == 3) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView3.findViewById(2131361920));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView3.findViewById(2131361915));
        } else if (headId == 4) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView4.findViewById(2131361926));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView4.findViewById(2131361921));
        } else if (headId == 5) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView5.findViewById(2131361932));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView5.findViewById(2131361927));
        } else if (headId == 6) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView6.findViewById(2131361938));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView6.findViewById(2131361933));
        } else if (headId == 7) {
            this.sss.layout.newsListView = ((MyListView) this.sss.layout.pageView7.findViewById(2131361944));
            this.sss.layout.refreshView = ((PullToRefreshView) this.sss.layout.pageView7.findViewById(2131361939));
        }
        // Listeners are set again on every selection because the refresh view changes with the
        // page.
        this.sss.layout.refreshView.setOnHeaderRefreshListener((DismissCallback) this.sss.layout);
        this.sss.layout.refreshView.setOnFooterRefreshListener((FinishCallback) this.sss.layout);
        this.sss.layout.refreshView.setLastUpdated(new Date().toLocaleString());
        this.sss.layout.currentCategory = headId;
        // The page index doubles as the category index. A page beyond the category list throws.
        this.sss.layout.categoryId = AppGloby.categoryList.get(headId).getCategoryId();
        // Paging restarts at the first page for the newly selected category.
        this.sss.layout.pageNum = 1;
        DialogUtils.showProgress(this.sss.layout.activity);
        TaskRunner.execute(new Task(ApiAction.getNewBiner, this.sss.layout));
        DialogUtils.showProgress(this.sss.layout.activity);
        TaskRunner.execute(new Task(ApiAction.getNewsByCategoryId, this.sss.layout));
        // The old list is emptied before being replaced, so any adapter still holding it also sees
        // it empty.
        this.sss.layout.newsList.clear();
        this.sss.layout.newsList = new ArrayList();
    }
}
