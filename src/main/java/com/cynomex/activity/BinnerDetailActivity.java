/*
 * Shows a two-page ViewPager. The second page holds a title, a share button and a WebView that
 * loads a link from the intent. The first page closes the activity when it is selected. The static
 * saveShareImage writes a bitmap as PNG to a fixed folder and returns its path, or null when
 * writing fails. The pager adapter hands out the prebuilt page views directly, so each page object
 * is its own view.
 */
package com.cynomex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynomex.R;
import com.lanvarex.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BinnerDetailActivity extends BaseActivity {
    /**
     * Index 0 is the intro page and index 1 the detail page; the order matters because selecting
     * index 0 finishes the activity.
     */
    private ArrayList<RelativeLayout> pages = null;
    private ViewPager viewPager = null;
    private RelativeLayout detailPage = null;
    private RelativeLayout introPage = null;
    private MyViewPagerAdapter pagerAdapter = null;
    LinearLayout shareButton;
    TextView titleView;

    /**
     * Returns the saved file's full path, or null on any IOException; the name is fixed, so each
     * call overwrites the previous image.
     */
    public static String saveShareImage(Bitmap paramBitmap, Context paramContext) {
        String str = null;
        try {
            str = "";
            // When storage is not mounted, the toast is shown and the prefix stays empty, so the
            // folder becomes /JX/ from the file-system root and the method goes on.
            if (Environment.getExternalStorageState().equals("mounted")) {
                str = Environment.getExternalStorageDirectory().getPath();
            } else
                Toast.makeText(paramContext, "没有找到sd卡", 300).show();
            str = str + "/JX/";
            String str2 = str + "Share.png";
            File localFile1 = new File(str);
            // The result of mkdirs is not read, so a folder that cannot be made surfaces as an
            // IOException when the file is created or opened.
            if (!localFile1.exists())
                localFile1.mkdirs();
            File localFile2 = new File(str2);
            if (!localFile2.exists())
                localFile2.createNewFile();
            // The stream is closed in finally, so the file handle is released even if compress or
            // flush throws.
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile2);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect.
                paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, localFileOutputStream);
                localFileOutputStream.flush();
            } finally {
                localFileOutputStream.close();
            }
            // The path is only set to the file after the write and close have succeeded.
            str = str2;
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
            str = null;
        }
        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binner_detail);
        this.pages = new ArrayList();
        viewPager = ((ViewPager) findViewById(R.id.binner_pager));

        detailPage = ((RelativeLayout) getLayoutInflater().inflate(R.layout.binner_detail_page, null));
        introPage = ((RelativeLayout) getLayoutInflater().inflate(R.layout.binner_detail_intro, null));

        // Intro goes first, so it sits to the left of the detail page that the pager opens on.
        pages.add(introPage);
        pages.add(detailPage);
        Intent localIntent = getIntent();
        localIntent.getStringExtra("flashid");
        String newLinker = localIntent.getStringExtra("link");
        String newTitle = localIntent.getStringExtra("title");
        titleView = (TextView) detailPage.findViewById(R.id.binner_title);
        titleView.setText(newTitle);
        shareButton = ((LinearLayout) detailPage.findViewById(R.id.binner_share));
        // The listener gets this activity with the title and link; getStringExtra returns null for
        // an absent extra, so either may be null.
        shareButton.setOnClickListener(new ShareClickListener(this, newTitle, newLinker));

        pagerAdapter = new MyViewPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // Starting on index 1 leaves the intro page to the left, so a swipe back selects index 0
        // and closes the screen.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        WebView localWebView = (WebView) detailPage.findViewById(R.id.webView);
        WebSettings localWebSettings = localWebView.getSettings();
        // The page is always fetched from the network.
        localWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        localWebView.getSettings().setJavaScriptEnabled(true);
        localWebView.getSettings().setBuiltInZoomControls(true);
        localWebView.getSettings().setLightTouchEnabled(true);
        localWebView.getSettings().setSupportZoom(true);
        localWebView.setWebViewClient(new BinnerWebViewClient(this));
        // A missing or empty link leaves the web view blank.
        if (newLinker != null && !newLinker.equals(""))
            localWebView.loadUrl(newLinker);
    }

    /**
     * Logs each pager callback and finishes the activity once the intro page at index 0 is
     * selected.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int paramInt) {
            Log.i("shell", "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
            Log.i("shell", "onPageScrolled");
        }

        @Override
        public void onPageSelected(int paramInt) {
            Log.i("shell", "onPageSelected");
            // Position 0 is reached only by swiping back to the intro page, so the activity
            // closes.
            if (paramInt == 0)
                BinnerDetailActivity.this.finish();
        }
    }

    /**
     * Serves the prebuilt page layouts by position without creating views; it holds the same list
     * the activity built, not a copy.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        ArrayList<RelativeLayout> pages = null;

        public MyViewPagerAdapter(ArrayList<RelativeLayout> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int paramInt, Object paramObject) {
            Log.i("shell", "shellpos=" + paramInt);
            // A position the list does not hold is ignored, so nothing is removed.
            if ((this.pages != null) && (paramInt < this.pages.size()))
                container.removeView(this.pages.get(paramInt));
        }

        @Override
        public int getCount() {
            // Returns 2 for the two pages built in onCreate.
            return this.pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int paramInt) {
            RelativeLayout localRelativeLayout;
            if ((this.pages != null) && (paramInt < this.pages.size())) {
                // Each page is inserted at child index 0 of the container.
                container.addView(this.pages.get(paramInt), 0);
                localRelativeLayout = this.pages.get(paramInt);
            } else {
                // A position beyond the list falls back to page 0 without adding it to the
                // container.
                localRelativeLayout = this.pages.get(0);
            }
            return localRelativeLayout;
        }

        @Override
        public boolean isViewFromObject(View paramView, Object paramObject) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return paramView == paramObject;
        }
    }
}
