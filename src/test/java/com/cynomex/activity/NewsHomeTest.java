/*
 * Drives the first page of MainActivity against NewsServer through tab clicks, row views built
 * from the list adapter, touch drags on the refresh view and the banner, and item clicks, then
 * checks the page object's fields, the built views and the intents MainActivity starts. Each test
 * opens the screen with openMain and uses waitUntil, which idles the main looper between polls, so
 * answers from background requests are delivered before anything is asserted. Tests that stop the
 * server start it again before returning, so the teardown in StandInTest has a running server to
 * stop.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynomex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsHomeTest extends StandInTest {

    /**
     * Resolves a colour resource through the view's Resources, so an expected colour compares as
     * an int with TextView.getCurrentTextColor.
     */
    private static int color(View view, int id) {
        return view.getResources().getColor(id);
    }

    /**
     * Gives the resource id the badge's background drawable was created from, or 0 when the badge
     * is not VISIBLE, so a hidden badge can be asserted as 0.
     */
    private static int badge(View row, int id) {
        ImageView badge = (ImageView) row.findViewById(id);
        return badge.getVisibility() == View.VISIBLE ? shadowOf(badge.getBackground()).getCreatedFromResId() : 0;
    }

    @Test
    public void categoryTabRecoloursTabsAndLoadsItsBannerAndList() throws Exception {
        final Test1Layout home = (Test1Layout) openMain().pages.get(0);
        // Child index 3 is the fourth tab; the categoryId assertion below shows it selects
        // category 4, one more than the index, as tab 0 gives categoryFk 1 in the last test.
        home.categoryBar.tabsContainer.getChildAt(3).performClick();
        // The first newsId is checked as well as the size because the default category's list also
        // holds 5 items, so size alone would pass before the new reply arrives.
        waitUntil(() -> home.bannerList.size() == 1 && home.newsList.size() == 5
                && home.newsList.get(0).getNewsId().equals("401"));
        assertEquals(4, home.categoryId);
        // The selected tab takes R.color.text and the previously selected tab 0 falls back to
        // R.color.titletext.
        assertEquals(color(home, R.color.text), home.categoryBar.tabViews.get(3).getCurrentTextColor());
        assertEquals(color(home, R.color.titletext), home.categoryBar.tabViews.get(0).getCurrentTextColor());
        assertEquals("志愿者招募", home.bannerTitleView.getText().toString());
        // newsListView is switched to the list inside the chosen category's page, here pageView3.
        assertEquals(home.pageView3.findViewById(R.id.newListView_3), home.newsListView);
        assertEquals(5, home.newsListView.getAdapter().getCount());
    }

    @Test
    public void rowsShowTheirFieldsBadgesIconAndThumbnail() throws Exception {
        final Test1Layout home = (Test1Layout) openMain().pages.get(0);
        ListView list = home.newsListView;
        // Passing null as the convert view makes the adapter build a fresh row, so each row is
        // checked on its own.
        View hot = list.getAdapter().getView(0, null, list);
        assertEquals("社区开展文明礼仪进万家活动", ((TextView) hot.findViewById(R.id.news_title_tv)).getText().toString());
        assertEquals("信息来源：市文明办", ((TextView) hot.findViewById(R.id.news_source_tv)).getText().toString());
        assertEquals("3", ((TextView) hot.findViewById(R.id.praise_num_tv)).getText().toString());
        assertEquals("156", ((TextView) hot.findViewById(R.id.newview_count_tv)).getText().toString());
        // Row 0 carries the hot badge, row 1 none (hidden, so 0) and row 2 the new badge.
        assertEquals(R.drawable.picture_all_ishot, badge(hot, R.id.news_badge_iv));
        assertEquals(0, badge(list.getAdapter().getView(1, null, list), R.id.news_badge_iv));
        assertEquals(R.drawable.picture_all_isnew, badge(list.getAdapter().getView(2, null, list), R.id.news_badge_iv));
        // Row 4 has no picture, so its thumbnail falls back to the xwzx drawable.
        ImageView noPicture = (ImageView) list.getAdapter().getView(4, null, list).findViewById(R.id.news_thumb_iv);
        assertEquals(R.drawable.xwzx, shadowOf(noPicture.getDrawable()).getCreatedFromResId());
        final ImageView thumb = (ImageView) hot.findViewById(R.id.news_thumb_iv);
        // The thumbnail of row 0 is set later, once its picture has been fetched in the
        // background; waiting until it is a BitmapDrawable shows the fetch completed.
        waitUntil(() -> thumb.getDrawable() instanceof BitmapDrawable);

        // Tab index 6 selects category 7, whose rows use another layout, with the ids news_title,
        // bbs_posttime and badge.
        home.categoryBar.tabsContainer.getChildAt(6).performClick();
        waitUntil(() -> home.newsList.size() == 3 && home.newsList.get(0).getNewsId().equals("701"));
        View special = home.newsListView.getAdapter().getView(0, null, home.newsListView);
        assertEquals("全市百场文艺演出进社区启动仪式...", ((TextView) special.findViewById(R.id.news_title)).getText().toString());
        assertEquals("04-05 19:30", ((TextView) special.findViewById(R.id.bbs_posttime)).getText().toString());
        assertEquals(R.drawable.hot_icon, badge(special, R.id.badge));
    }

    @Test
    public void pullUpAppendsTheNextPageThenSaysNoMorePullDownReloads() throws Exception {
        final Test1Layout home = (Test1Layout) openMain().pages.get(0);
        // Child 1 of refreshView is the scrolling page; child 0 is the header whose visibility is
        // checked at the end.
        ScrollView page = (ScrollView) home.refreshView.getChildAt(1);
        // The first pull-up happens before the page is scrolled to the bottom; waitUntil with a
        // condition that is always true just idles the looper once, and pageNum must still be 1.
        drag(home.refreshView, -200);
        waitUntil(() -> true);
        assertEquals(1, home.pageNum);
        // Scrolling to the bottom first is what lets the next pull-up load page 2.
        page.fullScroll(View.FOCUS_DOWN);
        drag(home.refreshView, -200);
        // 7 is the 5 rows of page 1 plus the 2 rows of page 2 appended after them.
        waitUntil(() -> home.newsList.size() == 7);
        assertEquals(7, home.newsListView.getAdapter().getCount());
        page.fullScroll(View.FOCUS_DOWN);
        // A third pull-up finds no further rows, which is reported with the
        // no_more_info_curent_category toast.
        drag(home.refreshView, -200);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.activity.getString(R.string.no_more_info_curent_category), ShadowToast.getTextOfLatestToast());
        page.fullScroll(View.FOCUS_UP);
        // A pull-down from the top reloads page 1, replacing the 7 rows with 5 and resetting
        // pageNum to 1.
        drag(home.refreshView, 200);
        waitUntil(() -> home.newsList.size() == 5 && home.pageNum == 1);

        server.stop();
        // With the server stopped the header must be shown at once and hidden again once the
        // request fails.
        drag(home.refreshView, 200);
        assertEquals(View.VISIBLE, home.refreshView.getChildAt(0).getVisibility());
        waitUntil(() -> home.refreshView.getChildAt(0).getVisibility() == View.GONE);
        server.start();
    }

    @Test
    public void bannerFollowsTheSwipeATapOpensItsDetailNoBannerNoFrame() throws Exception {
        MainActivity main = openMain();
        final Test1Layout home = (Test1Layout) main.pages.get(0);
        ChildViewPager banner = (ChildViewPager) home.pageView0.findViewById(R.id.banner_pager_0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("文明城市创建进行时", home.bannerTitleView.getText().toString());
        // Changing the pager page updates the title and dots synchronously, so no waitUntil is
        // needed here.
        banner.setCurrentItem(1);
        assertEquals("身边好人榜发布", home.bannerTitleView.getText().toString());
        // The current banner's dot uses dot_orange and every other dot dot_grey.
        assertEquals(R.drawable.dot_orange, shadowOf(home.bannerDotViews.get(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_grey, shadowOf(home.bannerDotViews.get(0).getBackground()).getCreatedFromResId());
        // drag with dy 0 is a tap, which opens the detail of the banner now shown, index 1.
        drag(banner, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BinnerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("f2", detail.getStringExtra("flashid"));
        assertEquals("http://news.example:8989/page/f2.html", detail.getStringExtra("link"));
        assertEquals("身边好人榜发布", detail.getStringExtra("title"));

        home.categoryBar.tabsContainer.getChildAt(1).performClick();
        // The news and banner replies race; the frame goes once the empty banner reply is in.
        waitUntil(() -> home.newsList.size() == 2 && home.pageFrame1.getParent() == null);

        // With the server stopped, returning to category 1 must also take pageFrame0 out of the
        // layout, as the banner request fails.
        server.stop();
        home.categoryBar.tabsContainer.getChildAt(0).performClick();
        waitUntil(() -> home.pageFrame0.getParent() == null);
        server.start();
        home.categoryBar.tabsContainer.getChildAt(3).performClick();
        waitUntil(() -> "志愿者招募".equals(home.bannerTitleView.getText().toString()));
        // After a successful banner reply pageFrame3 is attached inside container3 again.
        assertEquals(home.container3, home.pageFrame3.getParent());
    }

    @Test
    public void rowOpensNewsDetailOrTopicDetailInCategoryThree() throws Exception {
        MainActivity main = openMain();
        final Test1Layout home = (Test1Layout) main.pages.get(0);
        // Row position 1 of category 1 opens NewDetailActivity with the category, the row's newsId
        // and the row position as extras.
        home.newsListView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("categoryFk"));
        assertEquals("102", detail.getStringExtra("newsId"));
        assertEquals(1, detail.getIntExtra("position", -1));

        home.categoryBar.tabsContainer.getChildAt(3).performClick();
        waitUntil(() -> home.newsList.size() == 5 && home.newsList.get(0).getNewsId().equals("401"));
        // In category 4 a row click opens ZthdDetailActivity, passing the row's link.
        home.newsListView.performItemClick(null, 0, 0);
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(ZthdDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("http://news.example:8989/page/401.html", topic.getStringExtra("link"));
        // Only checks that a newsId extra is present, not its value.
        assertNotSame(null, topic.getStringExtra("newsId"));
    }
}
