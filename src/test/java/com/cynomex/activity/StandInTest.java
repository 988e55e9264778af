package com.cynomex.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cynomex.comm.AppGloby;
import com.cynomex.control.CynomexControl;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.util.DialogUtils;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app against the news server stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer(new File("stubs"));
        server.start();
    }

    /** Lets the pool's tasks finish and their answers arrive, so none reaches the next test. */
    @After
    public void stopServer() throws Exception {
        if (TaskRunner.executor != null) {
            TaskRunner.executor.shutdown();
            TaskRunner.executor.awaitTermination(10, TimeUnit.SECONDS);
            TaskRunner.executor = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        DialogUtils.dismissProgress();
        server.stop();
    }

    /** Runs the UI thread's messages until the condition holds, as the pool's answers arrive. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The main screen with the categories loaded, once the first category's news and banner are in. */
    protected static MainActivity openMain() throws Exception {
        AppGloby.categoryList = new CynomexControl().getNewsCategory(new JSONObject()).getData();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final Test1Layout home = (Test1Layout) main.pages.get(0);
        waitUntil(() -> home.newsAdapter != null && home.bannerAdapter != null);
        return main;
    }

    /** A finger pressed on the view, moved by dy and lifted (or, with dy 0, a tap). */
    protected static void drag(View view, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dy != 0) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A finger sliding across the view by dx, quickly, as a swipe. */
    protected static void swipe(View view, float dx) {
        float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }
}
