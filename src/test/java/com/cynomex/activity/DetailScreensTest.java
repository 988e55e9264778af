/*
 * Checks the topic and banner detail screens. Each loads the page named by its link extra into a
 * web view, loads nothing when that extra is absent, and finishes when its pager is moved to item
 * 0. The banner screen also shows its title and shares the title and link together.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.cynomex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

public class DetailScreensTest extends StandInTest {

    @Test
    public void topicDetailLoadsItsLinkAndSwipingBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZthdDetailActivity.class)
                .putExtra("categoryFk", "4").putExtra("newsId", "401")
                .putExtra("link", "http://news.example:8989/page/401.html");
        ZthdDetailActivity topic = Robolectric.buildActivity(ZthdDetailActivity.class, intent).setup().get();
        assertEquals("http://news.example:8989/page/401.html", shadowOf(topic.webView).getLastLoadedUrl());
        ((ViewPager) topic.findViewById(R.id.new_detail_viewpager)).setCurrentItem(0);
        // Moving the pager to item 0 must finish the screen, so item 0 serves as the swipe-back
        // page.
        assertTrue(topic.isFinishing());
        ZthdDetailActivity noLink = Robolectric.buildActivity(ZthdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZthdDetailActivity.class)).setup().get();
        // Without a link extra, the web view has loaded no URL at all.
        assertNull(shadowOf(noLink.webView).getLastLoadedUrl());
    }

    @Test
    public void bannerDetailLoadsItsLinkSharesAndSwipingBackCloses() {
        // External storage is reported as mounted before the screen is built, so any storage check
        // the screen makes finds storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BinnerDetailActivity.class)
                .putExtra("flashid", "f1").putExtra("title", "文明城市创建进行时")
                .putExtra("link", "http://news.example:8989/page/f1.html");
        BinnerDetailActivity banner = Robolectric.buildActivity(BinnerDetailActivity.class, intent).setup().get();
        WebView web = (WebView) banner.findViewById(R.id.webView);
        assertEquals("http://news.example:8989/page/f1.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("文明城市创建进行时", banner.titleView.getText().toString());
        banner.shareButton.performClick();
        Intent chooser = shadowOf(banner).getNextStartedActivity();
        // The chooser wraps the real send intent as its EXTRA_INTENT extra, and that intent's text
        // is the title followed directly by the link, with no separator.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("文明城市创建进行时http://news.example:8989/page/f1.html", send.getStringExtra(Intent.EXTRA_TEXT));
        ((ViewPager) banner.findViewById(R.id.binner_pager)).setCurrentItem(0);
        assertTrue(banner.isFinishing());
        BinnerDetailActivity noLink = Robolectric.buildActivity(BinnerDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BinnerDetailActivity.class).putExtra("title", "无链接")).setup().get();
        // An intent that has a title but no link must also leave the web view unloaded.
        assertNull(shadowOf((WebView) noLink.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
