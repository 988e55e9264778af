/*
 * Binds a list of AnnouncementData to rows showing a thumbnail, title, content and publish time,
 * and loads row images through an ImageLoader backed by a "thumbs" ImageCache. As a TaskHandler it
 * also accepts getAnnouncementPic results, decodes them and posts an AnnouncementImageTask to its
 * AnnouncementHandler to set the bitmap. That handler is created on the thread that builds the
 * adapter, so posted tasks run on that thread's looper.
 */
package com.cynomex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.entity.AnnouncementData;
import com.lanvarex.loadimage.ImageCache;
import com.lanvarex.loadimage.ImageLoader;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.util.BitmapDecoder;

import java.util.ArrayList;

public final class AnnouncementAdapter extends BaseAdapter implements TaskHandler {

	ImageView thumbView;
	private ArrayList<AnnouncementData> items;
	private LayoutInflater inflater;
	private ImageView thumbnail;
	private TextView timeView;
	private TextView contentView;
	private TextView titleView;
	private int thumbSize;
	private ImageLoader imageLoader;
	private ImageCache imageCache;
	private Handler handler;
	private Context context;

	/**
	 * c must be an Activity, because it is cast to one when the image cache is attached. The
	 * memory cache is given a 0.25 share.
	 */
	public AnnouncementAdapter(final Context c, final ArrayList<AnnouncementData> items) {
		this.context = c;
		this.items = items;
		inflater = LayoutInflater.from(c);
		
		handler = new AnnouncementHandler(this);

		thumbSize = c.getResources().getDimensionPixelSize(R.dimen.thumbs_size);
		imageLoader = new ImageLoader(c, thumbSize);
		imageCache = new ImageCache(c, "thumbs");
		this.imageCache.setMemCacheSizePercent(0.25f);
		imageLoader.addImageCache((Activity) c, imageCache);

	}

	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the AnnouncementData at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
	    	// A recycled row is reused as it is, but its child views are looked up again on every
	    	// call. The view fields keep only the last bound row's views.
	    	if( v == null) {
	    		v = inflater.inflate(R.layout.announcement_list, parent, false);
	    	}

			thumbnail = (ImageView)v.findViewById(R.id.announcement_thumb_iv);
			// Resetting to the logo first stops a recycled row from showing the previous row's
			// image when no new image is loaded.
			thumbnail.setImageResource(R.drawable.logo);
			timeView = (TextView) v.findViewById(R.id.publish_time_tv);
			titleView = (TextView) v.findViewById(R.id.announcement_title_tv);
			titleView.setText(items.get(position).getTitle());

			contentView = (TextView) v.findViewById(R.id.announcement_tv);
			contentView.setText(items.get(position).getContent());
			String createTimeStr = items.get(position).getCreateTimeStr();
			timeView.setText(createTimeStr);
			String imageurl = items.get(position).getImageurl();

			// getImageurl must not return null. An empty string leaves the logo in place.
			if (!imageurl.equals("")) {
				imageLoader.loadImage(imageurl, thumbnail);
			}

		return v;
	}


	/**
	 * Only getAnnouncementPic results are handled. task.getExtra must be the target
	 * ImageView, and a null decode is dropped.
	 */
	@Override
	public void handle(Task task) {
		ApiAction command = (ApiAction) task.getTarget();
		switch (command) {
		case getAnnouncementPic:
			ImageView v = (ImageView) task.getExtra();
			Bitmap bm = BitmapDecoder.decode(task.getTag());
			if (bm != null) {
				handler.post(new AnnouncementImageTask(this, v, bm));
			}
			break;
		default:
			break;
		}
	}
	
	

	public void handleThumbMessage(Message msg) {
		// Only what 0 is acted on: msg.obj must be a Bitmap, which is shown in thumbView. Other
		// codes are ignored.
		switch (msg.what) {
		
		case 0:
			Bitmap bm = (Bitmap) msg.obj;
			thumbView.setImageBitmap(bm);// 将图片显示在屏幕上
			break;
		default:
			break;
		}
	}
}
