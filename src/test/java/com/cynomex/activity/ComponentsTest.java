/*
 * Exercises the app's custom widgets and the error-text lookup in Robolectric with native
 * graphics, so drawn pixels can be read back. Each test builds its widget or screen directly,
 * drives it by clicks, drags or calls, and checks its state, colours or pixels.
 */
package com.cynomex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynomex.R;
import com.cynomex.comm.ErrorMsg;
import com.lanvarex.component.HScrollActionBar;
import com.lanvarex.component.LoadingDialog;
import com.lanvarex.component.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest extends StandInTest {

    @Test
    public void loadingDialogShowsWhileARequestRuns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailActivity.class)
                .putExtra("categoryFk", "1").putExtra("newsId", "101");
        final NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, intent).create().get();
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Focus is handed over by hand, and the next check expects the dialog to start its frame
        // animation once its window has focus.
        loading.onWindowFocusChanged(true);
        ImageView image = (ImageView) loading.findViewById(R.id.loading_image);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        waitUntil(() -> detail.detailData != null);
        // The dialog must close once the detail data has arrived.
        assertFalse(loading.isShowing());
    }

    @Test
    public void roundAngleImageViewClearsItsFourCorners() {
        RoundAngleImageView view = new RoundAngleImageView(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        // A 40 by 30 layout gives the draw a known size, so (39, 29) is the bottom-right pixel.
        view.layout(0, 0, 40, 30);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Each corner pixel must be fully transparent, while the centre and the middle of the top
        // edge stay red, so only the corners are cut and not whole edges.
        for (int[] corner : new int[][] {{0, 0}, {39, 0}, {0, 29}, {39, 29}}) {
            assertEquals(0, Color.alpha(bitmap.getPixel(corner[0], corner[1])));
        }
        assertEquals(Color.RED, bitmap.getPixel(20, 15));
        assertEquals(Color.RED, bitmap.getPixel(20, 0));
    }

    @Test
    public void actionBarHighlightsOnlyTheClickedButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        HScrollActionBar bar = new HScrollActionBar(activity, null);
        // The buttons get ids 1 to 3 and are put into the bar's list by hand, so no layout is
        // needed.
        bar.buttons = new ArrayList<Button>();
        for (int i = 1; i <= 3; i++) {
            Button button = new Button(activity);
            button.setId(i);
            bar.buttons.add(button);
        }
        bar.onClick(bar.buttons.get(1));
        bar.onClick(bar.buttons.get(2));
        // The last button clicked takes the highlight colour, and the one clicked before it goes
        // back to the normal colour.
        assertEquals(activity.getResources().getColor(R.color.text), bar.buttons.get(2).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.titletext), bar.buttons.get(1).getCurrentTextColor());
        // A button that is not in the list and has no id set must leave the highlight where it
        // was.
        bar.onClick(new Button(activity));
        assertEquals(activity.getResources().getColor(R.color.text), bar.buttons.get(2).getCurrentTextColor());
    }

    @Test
    public void childViewPagerTurnsATapIntoSelectionAndASwipeIntoPaging() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ChildViewPager pager = new ChildViewPager(activity);
        pager.setAdapter(new NewDetailPagerAdapter(null, new ArrayList<RelativeLayout>(Arrays.asList(
                new RelativeLayout(activity), new RelativeLayout(activity), new RelativeLayout(activity)))));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(pager, new ViewGroup.LayoutParams(300, 200));
        activity.setContentView(frame);
        // An array holds the count because the anonymous listener can only use effectively final
        // locals.
        final int[] taps = {0};
        pager.setTapListener(new BannerSelectListener() {
            @Override
            public void onBannerSelected() {
                taps[0]++;
            }
        });
        // The frame is measured and laid out by hand at 300 by 200, so the pager has a size before
        // any touch arrives.
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 300, 200);
        // A drag of zero distance counts as a tap: the listener fires once and the page stays at
        // 0.
        drag(pager, 0);
        assertEquals(1, taps[0]);
        assertEquals(0, pager.getCurrentItem());
        // A swipe of -200 moves forward to page 1 and must not count as a tap.
        swipe(pager, -200);
        assertEquals(1, taps[0]);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void errorMsgKnowsOnly999() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Code 999 maps to its own string, and any other code, here 1, gives an empty string.
        assertEquals(activity.getString(R.string.error_999), ErrorMsg.getErrMsg(activity, 999));
        assertEquals("", ErrorMsg.getErrMsg(activity, 1));
    }
}
