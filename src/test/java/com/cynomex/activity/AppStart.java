/*
 * Starts the welcome screen, waits for the news categories to arrive and saves a picture of it. It
 * then runs the welcome screen's delayed work and opens the activity it started. Once the home
 * page's list and banner are filled, it saves a picture of the main screen.
 */
package com.cynomex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cynomex.comm.AppGloby;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher against the news server
 * stand-in and writes pictures of the welcome and main screens to target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends StandInTest {

    @Test
    public void start() throws Exception {
        final WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        waitUntil(() -> AppGloby.categoryList != null);
        picture(welcome, "welcome");
        // Advances the main looper's clock by two seconds, so tasks posted with delays up to that
        // long run; after this the welcome screen must have started another activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        final Test1Layout home = (Test1Layout) main.pages.get(0);
        // the news list and banner, then a moment for the pictures
        waitUntil(() -> home.newsAdapter != null && home.bannerImages != null);
        // Background loads get a second, and idle then runs whatever they posted back to the main
        // looper.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        picture(main, "main");
    }

    private static void picture(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a bitmap of zero width or height cannot
        // be created.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture of the " + name + " screen: " + file.getAbsolutePath());
    }
}
