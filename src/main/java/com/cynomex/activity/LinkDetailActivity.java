/*
 * Shows one fixed web page, chosen by the intent's "index" extra, inside a two-page pager whose
 * first page is an intro view. The pager opens on the web page at position 1, so swiping back to
 * position 0 ends the activity. The intent's "title" extra labels the web page.
 */
package com.cynomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynomex.R;
import com.lanvarex.base.BaseActivity;

import java.util.ArrayList;

public class LinkDetailActivity extends BaseActivity {

	private ArrayList<RelativeLayout> pages = null;

	private ViewPager viewPager = null;

	private RelativeLayout webPage = null;
	private RelativeLayout introPage = null;

	/**
	 * Holds the intent's "index" extra, read once in onCreate to pick the address.
	 */
	private int pageType;
	private MyViewPagerAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link_detail);
		pages = new ArrayList<RelativeLayout>();
		viewPager = (ViewPager) findViewById(R.id.fl_pages);
		webPage = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.activity_link_detail_web, null);
		introPage = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.activity_link_detail_intro, null);
		// The intro page is added first so it sits at position 0, left of the web page.
		// setCurrentItem(1) below opens on the web page, and onPageSelected(0) closes the
		// activity.
		pages.add(introPage);
		pages.add(webPage);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// Defaults to 0 when the extra is absent, and 0 matches no branch below, so the web view
		// then stays blank.
		pageType = intent.getIntExtra("index", 0);

		((TextView) webPage.findViewById(R.id.tv_link_title)).setText(title);
		adapter = new MyViewPagerAdapter(pages);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		final WebView webView = (WebView) webPage
				.findViewById(R.id.webView_link_detail);
		webView.getSettings();
		// Pages are always fetched from the network, and JavaScript, zoom and the built-in zoom
		// controls are turned on.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new LinkWebViewClient(this));
		// Each value from 1 to 15 loads one fixed site, with 13 and 14 loading the same address.
		// Any other value leaves the view empty.
		if (pageType == 1) {
			webView.loadUrl("http://jx.wenming.cn/");
		} else if (pageType == 2) {
			webView.loadUrl("http://www.zjwmw.com/");
		} else if (pageType == 3) {
			webView.loadUrl("http://www.cnjxol.com/");
		} else if (pageType == 4) {
			webView.loadUrl("http://www.zjol.com.cn/");
		} else if (pageType == 5) {
			webView.loadUrl("http://www.cncv.org.cn/");
		} else if (pageType == 6) {
			webView.loadUrl("http://guoxue.36tv.cn/");
		} else if (pageType == 7) {
			webView.loadUrl("http://www.hcyjw.cn/");
		} else if (pageType == 8) {
			webView.loadUrl("http://nhnews.zjol.com.cn/nhnews/nhwm/");
		} else if (pageType == 9) {
			webView.loadUrl("http://jxxznews.zjol.com.cn/xznews/xzwmw/");
		} else if (pageType == 10) {
			webView.loadUrl("http://www.61560.com.cn/");
		} else if (pageType == 11) {
			webView.loadUrl("http://wmw.tx.gov.cn/");
		} else if (pageType == 12) {
			webView.loadUrl("http://hnwmw.haining.gov.cn/");
		} else if (pageType == 13) {
			webView.loadUrl("http://gfjy.jiaxing.gov.cn/");
		} else if (pageType == 14) {
			webView.loadUrl("http://gfjy.jiaxing.gov.cn/");
		} else if (pageType == 15) {
			webView.loadUrl("http://www.nhyouth.gov.cn/index.asp");
		}

	}

	/**
	 * Adapter over a fixed list of prebuilt pages. Each page object is the view itself, which is
	 * what isViewFromObject compares.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {
		ArrayList<RelativeLayout> pages;

		public MyViewPagerAdapter(ArrayList pages) {
			super();
			this.pages = pages;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Log.i("shell", "shellpos=" + position);
			// Out-of-range positions skip removal instead of throwing from get.
			if (pages != null && position < pages.size()) {
				container.removeView(pages.get(position));
			}
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			if (pages != null && position < pages.size()) {
				// Adds the view as the container's first child and returns that same view as the
				// page key.
				container.addView(pages.get(position), 0);
				return pages.get(position);
			} else {
				// For an out-of-range position, the first page is returned without being added to
				// the container.
				return pages.get(0);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			return view == object;
		}
	}

	/**
	 * Logs each pager callback under the "shell" tag; only page selection takes any action.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			Log.i("shell", "onPageScrollStateChanged");
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			Log.i("shell", "onPageScrolled");
		}

		@Override
		public void onPageSelected(int position) {
			Log.i("shell", "onPageSelected");
			// Swiping back to the intro page closes the activity.
			if (position == 0) {
				finish();
			}

		}

	}

}
