/*
 * Checks the more page, which is the fourth main page, and its four sub-tabs. It covers tab
 * switching by click and swipe with the icon, colour and title changes, the paged announcement
 * list with pull loading and a network failure, the link list that opens a site screen, and the
 * share tab.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynomex.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MoreTabTest extends StandInTest {

    private MainActivity main;

    /**
     * Opens main, taps the fourth tab and waits until the second sub-page is attached; main is
     * kept in the field so tests can read the intents it starts.
     */
    private Test4Layout openMore() throws Exception {
        main = openMain();
        drag(main.findViewById(R.id.radioButton3), 0);
        final Test4Layout more = (Test4Layout) main.pages.get(3);
        waitUntil(() -> more.pageView2.getParent() != null);
        return more;
    }

    private static int iconRes(View icon) {
        // Gives the drawable resource that the view's background was created from, read through
        // Robolectric's shadow.
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void subTabsSwitchByClickAndSwipeWithIconColourAndTitleSpan() throws Exception {
        Test4Layout more = openMore();
        Spanned title = (Spanned) more.titleView.getText();
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        // The coloured span covers characters 2 to 6: start 2 is inclusive and end 7 is exclusive,
        // which makes five characters.
        assertEquals(2, title.getSpanStart(span));
        assertEquals(7, title.getSpanEnd(span));
        more.tabThird.performClick();
        assertEquals(2, more.pager.getCurrentItem());
        assertEquals(R.drawable.tab_third_s, iconRes(more.tabIconThird));
        assertEquals(R.drawable.tab_first, iconRes(more.tabIconFirst));
        assertEquals(main.getResources().getColor(R.color.colorTabSelectedFirst), more.tabLabelThird.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.colorTabNormal), more.tabLabelFirst.getCurrentTextColor());
        // Jumps to item 2 without animation, so the swipe starts from a settled page; a swipe of
        // 300 goes back one page to item 1, and the icons follow.
        more.pager.setCurrentItem(2, false);
        swipe(more.pager, 300);
        assertEquals(1, more.pager.getCurrentItem());
        assertEquals(R.drawable.tab_second_s, iconRes(more.tabIconSecond));
        assertEquals(R.drawable.tab_third, iconRes(more.tabIconThird));
    }

    @Test
    public void announcementsLoadPageByPullAndSayNoMore() throws Exception {
        final Test4Layout more = openMore();
        more.tabSecond.performClick();
        waitUntil(() -> more.announcementAdapter != null);
        // The first page holds five rows.
        assertEquals(5, more.listView.getAdapter().getCount());
        View row = more.listView.getAdapter().getView(0, null, more.listView);
        assertEquals("公告第7号", ((TextView) row.findViewById(R.id.announcement_title_tv)).getText().toString());
        assertEquals("关于文明创建工作的第7号通知。", ((TextView) row.findViewById(R.id.announcement_tv)).getText().toString());
        assertEquals("2016-05-14", ((TextView) row.findViewById(R.id.publish_time_tv)).getText().toString());
        final ImageView picture = (ImageView) row.findViewById(R.id.announcement_thumb_iv);
        // The row's picture is loaded in the background, so the test waits until a bitmap drawable
        // has been set.
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        more.listView.setSelection(4);
        // Scrolls to the last row and waits until the list cannot scroll further down, so the pull
        // that follows loads the next page.
        waitUntil(() -> !more.listView.canScrollVertically(1));
        drag(more.pullRefreshView, -200);
        // The next page replaces the list instead of extending it, so the count goes from 5 to 2;
        // a further pull up only brings the no-more-data toast.
        waitUntil(() -> more.listView.getAdapter().getCount() == 2);
        drag(more.pullRefreshView, -200);
        waitUntil(() -> main.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        // Pulling the other way reloads the first page, which brings the list back to five rows.
        drag(more.pullRefreshView, 200);
        waitUntil(() -> more.listView.getAdapter().getCount() == 5);

        server.stop();
        // With the server stopped, a refresh pull must end in the network-error toast, and the
        // server is started again for later tests.
        drag(more.pullRefreshView, 200);
        waitUntil(() -> main.getString(R.string.networkerror).equals(ShadowToast.getTextOfLatestToast()));
        server.start();
    }

    @Test
    public void linkRowOpensItsSiteByIndex() throws Exception {
        Test4Layout more = openMore();
        more.tabThird.performClick();
        more.linkRowB.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("嘉兴在线", link.getStringExtra("title"));
        // Link row B carries index 3 and a title; the site screen shows that title and loads the
        // site for that index.
        assertEquals(3, link.getIntExtra("index", 0));
        LinkDetailActivity site = Robolectric.buildActivity(LinkDetailActivity.class, link).setup().get();
        assertEquals("嘉兴在线", ((TextView) site.findViewById(R.id.tv_link_title)).getText().toString());
        WebView web = (WebView) site.findViewById(R.id.webView_link_detail);
        assertEquals("http://www.cnjxol.com/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void sharePageSendsAChooserWithTheSavedPicture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Test4Layout more = openMore();
        more.tabFourth.performClick();
        // The fourth tab starts a chooser straight away, and the wrapped send intent's stream must
        // point at a saved picture file that is not empty.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(picture.getPath()).length() > 0);
    }
}
