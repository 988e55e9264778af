/*
 * Checks the news detail screen opened by open with a category, a news id and its position in the
 * category's list. It covers the screen's fields, stepping with previous and next and the messages
 * at either end, praise, a failed load that shows the text for code 999, and sharing.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.cynomex.R;
import com.cynomex.control.CynomexControl;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewDetailActivityTest extends StandInTest {

    /**
     * Category 1 is fixed, and position is the item's place in the category's list, from which
     * previous and next step.
     */
    private static NewDetailActivity open(String newsId, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailActivity.class)
                .putExtra("categoryFk", "1").putExtra("newsId", newsId).putExtra("position", position);
        return Robolectric.buildActivity(NewDetailActivity.class, intent).setup().get();
    }

    private static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheNewsAndStepsWithinItsCategory() throws Exception {
        final NewDetailActivity detail = open("106", 5);
        waitUntil(() -> "街道举办首届邻里节".equals(detail.titleView.getText().toString()));
        assertEquals("日期:2016-05-07 16:00:00", detail.dateView.getText().toString());
        assertEquals("来源:市文明办", detail.sourceView.getText().toString());
        // The body is loaded as HTML data with a base URL, not fetched from a link.
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.startsWith("<p>"));
        detail.nextButton.performClick();
        waitUntil(() -> "老旧小区改造后焕然一新".equals(detail.titleView.getText().toString()));
        detail.nextButton.performClick();
        // From position 5, one step reaches the last item and the next step shows the end-of-list
        // toast; at position 0, previous shows the start toast.
        waitForToast(detail.getString(R.string.pull_page_end));

        final NewDetailActivity first = open("101", 0);
        waitUntil(() -> first.detailData != null);
        first.prevButton.performClick();
        waitForToast(first.getString(R.string.pull_page_start));
    }

    @Test
    public void praiseRaisesTheCountAnErrorShowsItsText() throws Exception {
        final NewDetailActivity detail = open("107", 6);
        waitUntil(() -> detail.detailData != null);
        detail.praiseButton.performClick();
        waitForToast(detail.getString(R.string.app_praycount));
        JSONObject page2 = new JSONObject().put("categoryId", 1).put("pageNum", 2);
        // The praise count is read back from the server: position 6 is item 1 of page 2, as with
        // five items per page, and its count must now be 8.
        assertEquals("8", new CynomexControl().getNewsByCategoryId(page2).getData().get(1).getPraiseNum());

        // Position 9 is expected to make the load fail with code 999, and the toast shows that
        // code's text.
        open("101", 9);
        waitForToast(detail.getString(R.string.error_999));
    }

    @Test
    public void shareSendsAChooserWithTheSavedPicture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final NewDetailActivity detail = open("101", 0);
        waitUntil(() -> detail.detailData != null);
        detail.shareButton.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title followed directly by the news page link.
        assertEquals("社区开展文明礼仪进万家活动http://news.example:8989/page/101.html", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(picture.getPath()).length() > 0);

        NewDetailActivity failed = open("101", 9);
        waitForToast(failed.getString(R.string.error_999));
        failed.shareButton.performClick();
        // After a failed load, the share button starts nothing.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }
}
