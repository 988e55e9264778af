/*
 * Ends the pull-to-refresh gesture on the announcement page. Unless the last page is already
 * shown, it moves to the next page and queues an announcement request that reports back to the
 * layout.
 */
package com.cynomex.activity;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;

/**
 * 刷新事件监听
 */
final class AnnouncementLoadMore implements Runnable
{
    final Test4Layout layout;

    AnnouncementLoadMore(Test4Layout paramTest4Layout)
    {
        layout = paramTest4Layout;
    }

    public final void run()
    {
        // The refresh spinner is stopped first, so it ends whether or not a request follows.
        layout.pullRefreshView.onRefreshComplete();
        // When currentPage equals pageNum there are no more pages, e.g. page 3 of 3 shows the
        // no-more-data message.
        if (layout.currentPage == layout.pageNum)
        {
            DialogUtils.showMessage(layout.activity, layout.activity.getString(R.string.no_more_data));
            return;
        }
        // The page counter advances before the request is queued, not when it succeeds.
        layout.currentPage += 1;
        DialogUtils.showProgress(layout.activity);
        TaskRunner.execute(new Task(ApiAction.getAnnouncement, layout));
    }
}
