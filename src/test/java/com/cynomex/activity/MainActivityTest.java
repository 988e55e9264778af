/*
 * Drives the main screen from openMain: the bottom tabs, the two-step back exit, the optional and
 * the forced update dialog, the microblog page and the public-service banner page. Tests that
 * change or stop the inherited server restore it before they end.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.cynomex.R;
import com.cynomex.comm.AppGloby;
import com.cynomex.control.CynomexControl;

import java.security.Permission;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends StandInTest {

    /**
     * A single key-down event for back, reused for every press.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void bottomTabsSwitchPagesBackTwiceFinishes() throws Exception {
        MainActivity main = openMain();
        // A zero-distance drag on a radio button acts as a tap, and the tab's index is the page
        // the pager must then show.
        drag(main.findViewById(R.id.radioButton3), 0);
        assertEquals(3, main.viewPager.getCurrentItem());
        drag(main.findViewById(R.id.radioButton1), 0);
        assertEquals(1, main.viewPager.getCurrentItem());
        // The first back press only shows a tip toast; the second, made at once, finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(main.getString(R.string.main_back_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionShowsTheDialogEnterOpensTheDownload() throws Exception {
        final MainActivity main = openMain();
        waitUntil(() -> main.updateDialog != null);
        assertTrue(main.updateDialog.isShowing());
        // With the server's default answer the update is optional, so the dialog can be cancelled;
        // its enter button starts a view intent for the package download and closes the dialog.
        assertTrue(shadowOf(main.updateDialog).isCancelable());
        View dialog = main.updateDialog.findViewById(R.id.dialog_title).getRootView();
        assertEquals(main.getString(R.string.version_title), ((android.widget.TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_enter).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://news.example:8989/img/app.apk", download.getDataString());
        assertFalse(main.updateDialog.isShowing());
    }

    @Test
    public void forcedUpdateIsModalAndCancelEndsTheApp() throws Exception {
        // Update type 1 makes the update forced: the dialog cannot be cancelled and swallows other
        // keys, as the search key shows.
        server.setUpdateType(1);
        final MainActivity main = openMain();
        waitUntil(() -> main.updateDialog != null);
        assertFalse(shadowOf(main.updateDialog).isCancelable());
        assertTrue(main.updateDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        // System.exit would end the whole test run, so this manager turns the exit into an
        // exception that carries the status, while allowing every other permission, including the
        // removal of the manager afterwards.
        SecurityManager exits = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exits);
        try {
            main.updateDialog.findViewById(R.id.dialog_cancel).performClick();
            // Reached only if the cancel click returned without trying to exit; an AssertionError
            // is not caught by the handler below.
            throw new AssertionError("the app did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // These hold after the exit attempt, so the cancel handler must finish the activity and
        // close the dialog before it calls exit.
        assertTrue(main.isFinishing());
        assertFalse(main.updateDialog.isShowing());
    }

    @Test
    public void microblogPageLoadsItsPageAndKeepsLinksInside() throws Exception {
        MainActivity main = openMain();
        WebView web = (WebView) main.pages.get(1).findViewById(R.id.webView);
        assertEquals("http://m.weibo.cn/u/1000000001", shadowOf(web).getLastLoadedUrl());
        // Returning true keeps the link inside the app, and the same web view then loads it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.weibo.cn/u/2"));
        assertEquals("http://m.weibo.cn/u/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void publicServiceTabLoadsPicturesDotsAndTitlesThatFollowTheSwipe() throws Exception {
        // Categories are fetched and stored before the activity is built, because this test builds
        // it through a controller that it later destroys.
        AppGloby.categoryList = new CynomexControl().getNewsCategory(new JSONObject()).getData();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        final PsasBanner psas = (PsasBanner) main.pages.get(2);
        drag(main.findViewById(R.id.radioButton2), 0);
        waitUntil(() -> psas.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, psas.viewPager.getAdapter().getCount());
        assertEquals(3, psas.dotViews.size());
        assertEquals("节约用水从我做起", psas.titleView.getText().toString());
        // Moving to item 2 must update the title and move the focused dot from dot 0 to dot 2.
        psas.viewPager.setCurrentItem(2);
        assertEquals("爱护环境人人有责", psas.titleView.getText().toString());
        assertEquals(R.drawable.dot_focused, shadowOf(psas.dotViews.get(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_normal, shadowOf(psas.dotViews.get(0).getBackground()).getCreatedFromResId());

        server.stop();
        drag(main.findViewById(R.id.radioButton2), 0);
        // With the server stopped, tapping the tab again hides the content and shows the
        // unknown-error toast; the server is then started again for later tests.
        waitUntil(() -> psas.contentLayout.getVisibility() == View.GONE);
        assertEquals(main.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
        server.start();
        controller.destroy();
        // Destroying the activity must unregister the receiver for this broadcast action.
        assertFalse(shadowOf(main.getApplication()).hasReceiverForIntent(new Intent("imageLoadBoradcastReceiver")));
    }
}
