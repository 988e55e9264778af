/*
 * Banner that fetches a list of items and shows each item's image in a swipeable pager, with a
 * title line and a row of dot indicators. A matching broadcast makes PsasReceiver start a getPsas
 * task. handle() fetches the list and sends it as a Message to handler, which hands it to
 * handleResult. handleResult fills imageViews, titles and dotViews, then installs BannerAdapter
 * and BannerPageListener, which read those same fields. The content area stays hidden until a
 * successful result arrives.
 */
package com.cynomex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.comm.ErrorMsg;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.PsasData;
import com.cynomex.entity.PsasEntity;
import com.lanvarex.component.HScrollActionBar;
import com.lanvarex.loadimage.ImageCache;
import com.lanvarex.loadimage.ImageLoader;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.util.BitmapDecoder;
import com.lanvarex.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PsasBanner extends LinearLayout implements TaskHandler {
	Activity activity = null;
	TextView titleView;
	LinearLayout contentLayout;
	LinearLayout dotsLayout;
	ViewPager viewPager;
	private HScrollActionBar actionBar = null;
	private ArrayList<String> labels = null;

	String[] titles;
	List<ImageView> imageViews;
	List<View> dotViews;
	int currentIndex = 0;

	private int imageSize;

	private LayoutInflater inflater = null;
	/**
	 * The field starts as a BannerHandler, but the constructor replaces it with a ResultHandler,
	 * so messages from handle() reach handleResult.
	 */
	private Handler handler = new BannerHandler(this);
	private ImageLoader imageLoader;
	private ImageCache imageCache;
	BroadcastReceiver receiver = new PsasReceiver(this);
	ArrayList<PsasData> dataList;

	public PsasBanner(Context context) {
		super(context);
		((Activity) getContext()).getLayoutInflater().inflate(
				R.layout.activity_psas, this);
		activity = (Activity) context;

		titleView = (TextView) findViewById(R.id.textView_psas_title);
		contentLayout = (LinearLayout) findViewById(R.id.content);
		contentLayout.setVisibility(View.GONE);
		dotsLayout = (LinearLayout) findViewById(R.id.llDotsContainer);
		viewPager = (ViewPager) findViewById(R.id.viewPager_psas);
		handler = new ResultHandler(this);

		IntentFilter filter = new IntentFilter();
		// This action string must match exactly the one PsasReceiver checks and the one the sender
		// broadcasts.
		filter.addAction("imageLoadBoradcastReceiver");
		activity.registerReceiver(receiver, filter);

		imageSize = context.getResources().getDimensionPixelSize(
				R.dimen.activity_thumb_size);
		imageLoader = new ImageLoader(context, imageSize);
		imageCache = new ImageCache(context, "thumbs");
		imageCache.setMemCacheSizePercent(0.25f);
		imageLoader.addImageCache((Activity) context, imageCache);

	}

	/**
	 * A what of 0 means success, with msg.obj holding the item list. Any other value is an error
	 * code that is turned into a message for the user.
	 */
	public final void handleResult(Message msg) {
		switch (msg.what) {
		case 0:
			// imageViews is reset even when the list is null or empty; titles and dotViews are
			// rebuilt only when it has items.
			dataList = (ArrayList<PsasData>) msg.obj;
			imageViews = new ArrayList<ImageView>();
			if (null != dataList && dataList.size() > 0) {
				titles = new String[dataList.size()];
				dotViews = new ArrayList<View>();
				if (dotsLayout != null) {
					// Old dots are removed so that repeated results do not stack extra indicators.
					dotsLayout.removeAllViews();
				}
				for (int i = 0; i < dataList.size(); i++) {
					PsasData data = dataList.get(i);
					titles[i] = data.getTitle();
					ImageView imageView = new ImageView(activity);
					LayoutParams params = new LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					params.setMargins(0, 0, 0, 0);
					imageView.setLayoutParams(params);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageViews.add(imageView);
					// The view sits at index i in imageViews, the same index its item has in
					// dataList and its title has in titles.
					imageLoader.loadImage(data.getImageurl(),
							 imageView);
					ImageView imageView2 = new ImageView(activity);
					imageView2.setLayoutParams(new LayoutParams(2, 2));
					imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
					if (i == 0) {
						imageView2.setBackgroundResource(R.drawable.dot_focused);
					} else {
						imageView2.setBackgroundResource(R.drawable.dot_normal);
					}
					dotViews.add(imageView2);

					if (dotsLayout != null) {
						LinearLayout layout = new LinearLayout(activity);
						LinearLayout.LayoutParams params1;
						params1 = new LinearLayout.LayoutParams(5, 5, 1.0f);
						layout.setPadding(1, 0, 1, 0);
						layout.addView(imageView2, params1);
						dotsLayout.addView(layout);
					}
				}
				if (titleView != null) {
					titleView.setText(titles[0]);
				}

			}
			// Installed only after the lists are built, because both the adapter and the listener
			// read this view's lists.
			viewPager.setAdapter(new BannerAdapter(this));
			viewPager.setOnPageChangeListener(new BannerPageListener(this));
			contentLayout.setVisibility(View.VISIBLE);
			break;
		default:
			// When ErrorMsg has no text for the code, the generic unknown-error string is shown
			// instead.
			if (!ErrorMsg.getErrMsg(activity, msg.what).equals("")) {
				DialogUtils.showMessage(activity,
						ErrorMsg.getErrMsg(activity, msg.what));
			} else {
				DialogUtils.showMessage(activity,
						activity.getString(R.string.error_unknown));
			}
			contentLayout.setVisibility(View.GONE);
			break;
		}
		DialogUtils.dismissProgress();
	}

	@Override
	public final void handle(Task data) {
		ApiAction action = (ApiAction) data.getTarget();
		switch (action) {
		case getPsas: {
			CynomexControl control = new CynomexControl();
			JSONObject mm = new JSONObject();
			PsasEntity entity = control.getPsas(mm);
			Message msg = new Message();
			msg.what = entity.result;
			msg.obj = entity.getData();
			handler.sendMessage(msg);
			break;
		}
		case getPsasPic: {
			ImageView imageView = (ImageView) data.getExtra();
			Bitmap bitmap = BitmapDecoder.decode(data.getTag());
			if (bitmap != null) {
				handler.post(new BitmapSetter(this, imageView, bitmap));
			}
			break;
		}
		}
	}

}
