/*
 * Binds NewData items to news rows: the title, a labelled source, praise and browse counts, a new
 * or hot badge, and an icon chosen by viewType that a loaded image may replace. Each row caches
 * its child views in a NewsViewHolder stored as the row's tag. As a TaskHandler it decodes
 * getNewPic results and posts a NewsImageTask to its NewsHandler. That handler runs on the thread
 * that built the adapter.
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

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.cynomex.entity.NewData;
import com.lanvarex.loadimage.ImageCache;
import com.lanvarex.loadimage.ImageLoader;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.util.BitmapDecoder;

import java.util.ArrayList;

public final class NewsAdapter extends BaseAdapter implements TaskHandler {

	ImageView thumbView;
	private ArrayList<NewData> items;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private ImageCache imageCache;
	private Handler handler;
	private Context context;
	private int thumbSize;
	private int viewType;

	/**
	 * context must be an Activity for the cache cast. viewtype fixes the placeholder icon used for
	 * every row.
	 */
	public NewsAdapter(final Context context, final ArrayList<NewData> items, int viewtype) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		thumbSize = context.getResources().getDimensionPixelSize(
				R.dimen.thumbs_size);
		imageLoader = new ImageLoader(context, thumbSize);
		imageCache = new ImageCache(context, "thumbs");
		this.imageCache.setMemCacheSizePercent(0.25f);
		imageLoader.addImageCache((Activity) context, imageCache);
		this.handler = new NewsHandler(this);
		this.viewType = viewtype;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the NewData at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		NewsViewHolder holder;
		if (v == null) {
			// Inflated with no parent, so the root's XML layout params are not resolved against
			// the list.
			v = inflater.inflate(R.layout.news_list, null);
			holder = new NewsViewHolder(this, v);
			// The tag is how a recycled row gets its holder back in the else branch.
			v.setTag(holder);
		} else {
			holder = (NewsViewHolder) v.getTag();
		}
		
		holder.getTitleView().setText(items.get(position).getTitle());
		holder.getSourceView().setText("信息来源：" + items.get(position).getSource());
		holder.getPraiseView().setText(items.get(position).getPraiseNum());
		// Appending "" turns the count into a String, because setText with an int would treat it
		// as a resource id.
		holder.getBrowseView().setText(items.get(position).getBrowseNum() + "");

		// isPush 1 shows the new badge. Any other value clears and hides the badge, so a recycled
		// row drops one it showed earlier.
		if (items.get(position).getIsPush() == 1) {
			holder.getBadgeView().setBackgroundResource(R.drawable.picture_all_isnew);// 设置背景
			holder.getBadgeView().setVisibility(View.VISIBLE);
		} else {
			holder.getBadgeView().setBackgroundResource(0);
			holder.getBadgeView().setVisibility(View.GONE);
		}

		// Checked after isPush, so hot wins. For isPush 0 and a browse count of 150, the badge is
		// first hidden and then shown as hot.
		if (items.get(position).getBrowseNum() >= 100) {
			holder.getBadgeView().setBackgroundResource(
					R.drawable.picture_all_ishot);// 设置背景
			holder.getBadgeView().setVisibility(View.VISIBLE);
		}

		// viewType 0 to 7 each pick one placeholder. Any other value leaves whatever icon a
		// recycled row already had.
		if (viewType == 0) {
			holder.getIconView().setImageResource(R.drawable.xwzx);
		} else if (viewType == 1) {
			holder.getIconView().setImageResource(R.drawable.djyy);
		}
		if (viewType == 2) {
			holder.getIconView().setImageResource(R.drawable.wmwh);
		}
		if (viewType == 3) {
			holder.getIconView().setImageResource(R.drawable.jswz);
		}
		if (viewType == 4) {
			holder.getIconView().setImageResource(R.drawable.zhld);
		}
		if (viewType == 5) {
			holder.getIconView().setImageResource(R.drawable.jnjy);
		}
		if (viewType == 6) {
			holder.getIconView().setImageResource(R.drawable.qlkx);
		}
		if (viewType == 7) {
			holder.getIconView().setImageResource(R.drawable.jrbj);
		}

		String image = items.get(position).getImage();

		// getImage must not return null. When it is non-empty, the loader replaces the placeholder
		// icon in that same view.
		if (!image.equals("")) {
			imageLoader.loadImage(image, holder.getIconView());
		}
		return v;
	}

	/**
	 * Only getNewPic results are handled. task.getExtra must be the target ImageView, and
	 * a null decode is dropped.
	 */
	@Override
	public void handle(Task task) {
		ApiAction command = (ApiAction) task.getTarget();
		switch (command) {
		// 最新图片
		case getNewPic:
			ImageView v = (ImageView) task.getExtra();
			Bitmap bm = BitmapDecoder.decode(task.getTag());
			if (bm != null) {
				handler.post(new NewsImageTask(this, v, bm));
			}
			break;
		default:
			break;
		}
	}

	public void handleThumbMessage(Message msg) {
		// Only what 0 is acted on: msg.obj must be a Bitmap, which is set on thumbView. Other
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
