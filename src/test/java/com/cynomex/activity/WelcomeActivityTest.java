/*
 * Checks WelcomeActivity start-up against NewsServer: it fills AppGloby.categoryList, and only
 * after two seconds of main-looper time starts MainActivity and finishes; with the server stopped
 * it shows the intenet_failed toast instead.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cynomex.R;
import com.cynomex.comm.AppGloby;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WelcomeActivityTest extends StandInTest {

    @Test
    public void loadsCategoriesThenOpensMainAfterTwoSeconds() throws Exception {
        // Clearing the list makes the wait below see this activity's own load, not a list left by
        // openMain in an earlier test.
        AppGloby.categoryList = null;
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        waitUntil(() -> AppGloby.categoryList != null);
        assertEquals(8, AppGloby.categoryList.size());
        assertEquals("文明播报", AppGloby.categoryList.get(0).getCategoryName());
        // Nothing may start before the delay has passed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // idleFor advances the looper clock by two seconds and runs the messages that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void serverDownShowsInternetFailed() throws Exception {
        server.stop();
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.intenet_failed), ShadowToast.getTextOfLatestToast());
        // Restarted so the teardown in StandInTest has a running server to stop.
        server.start();
    }
}
