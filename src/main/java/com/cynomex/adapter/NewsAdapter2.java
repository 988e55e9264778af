/*
 * Supplies news list rows: getView inflates or recycles a row, fills title, time and badge from
 * the NewData at that position, shows a placeholder and asks the ImageLoader for the thumbnail.
 * The constructor wires that loader to a "thumbs" ImageCache and creates an AdapterHandler on the
 * constructing thread. For a getNewPic task, handle decodes the file named in the task tag and
 * posts an ImageSetTask through that handler, so the bitmap is applied on the handler's thread.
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

public final class NewsAdapter2 extends BaseAdapter implements TaskHandler{
	ImageView imageView;
	private ImageLoader imageLoader;
	private ArrayList<NewData> newsList;
	private Context context;
	private LayoutInflater inflater;
	private int categoryId;
	private int thumbSize;
	private ImageCache imageCache;
	private Handler handler;
	public NewsAdapter2(Context cont,ArrayList<NewData> data,
			int categoryId) {
		super();
		this.context=cont;
		this.newsList=data;
		this.inflater=LayoutInflater.from(context);
		// thumbSize is in pixels from a dimension resource, so the size passed to the ImageLoader
		// follows screen density.
		thumbSize = context.getResources().getDimensionPixelSize(R.dimen.thumb_size);
		this.imageLoader=new ImageLoader(cont, thumbSize);
		imageCache = new ImageCache(cont, "thumbs");
		imageCache.setMemCacheSizePercent(0.25f);
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		imageLoader.addImageCache((Activity)cont, imageCache);
		// Created here so it binds to the looper of the constructing thread; ImageSetTask posts
		// run there.
		handler=new AdapterHandler(this);
		this.categoryId=categoryId;
	}
	
	public final void dispatchMessage(Message msg) {
        // Message code 0 expects a Bitmap in obj; any other code is ignored.
        switch (msg.what) {
        case 0:
            Bitmap bitmap = (Bitmap) msg.obj;
            imageView.setImageBitmap(bitmap);
            break;
        default:
            break;
        }
    }
	
	@Override
	public void handle(Task task) {
		// The task target must be an ApiAction; any other target throws ClassCastException.
		ApiAction action = (ApiAction) task.getTarget();
		switch (action) {
        case getNewPic:
			ImageView extraImageView = (ImageView) task.getExtra();
            String filePath = task.getTag();
            // For getNewPic the extra is the ImageView and the tag is the image file path; a null
            // decode posts nothing and leaves the view unchanged.
            Bitmap bitmap = BitmapDecoder.decode(filePath);
            if (bitmap != null)
            {
                ImageSetTask imageSetTask = new ImageSetTask(this, extraImageView, bitmap);
                handler.post(imageSetTask);
            }
            break;
        default:
            break;
        }
		
	}
	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return newsList!=null?newsList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the NewData, so getItem yields an Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its ViewHolder in the tag, so the view lookups cached there are
		// reused.
		ViewHolder viewHolder = null;
        if (convertView == null) { 
            convertView = inflater.inflate(R.layout.news_item, null);
            viewHolder = new ViewHolder(this, convertView); 
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String title=newsList.get(position).getTitle();
        // Titles longer than 15 characters are cut to the first 15 plus "...", e.g. a 20-character
        // title shows as 18 characters; title must not be null.
        if(!title.equals("") && title.length()>15){
        	title=title.substring(0,15)+"...";
          	viewHolder.getTitleView().setText(title);
        }else{
        	viewHolder.getTitleView().setText(title);
        }
        
        String time=newsList.get(position).getIssuestime();
        // A non-empty time must have at least 16 characters; characters 5 through 15 are kept, 11
        // in all.
        if(!time.equals("")){
        	time=time.substring(5, 16);	  	
        	viewHolder.getTimeView().setText(time);
        }else{
        	viewHolder.getTimeView().setText("");
        }
        // Both branches set the badge explicitly because a recycled row may still carry the
        // previous item's badge.
        if(newsList.get(position).getIsPush()==1){
        	viewHolder.getBadgeView().setBackgroundResource(R.drawable.new_icon);
        	viewHolder.getBadgeView().setVisibility(View.VISIBLE);
        }else{
        	viewHolder.getBadgeView().setBackgroundResource(0);
        	viewHolder.getBadgeView().setVisibility(View.GONE);
        }
        // Checked after the push badge, so an item with 100 or more views shows the hot icon even
        // when isPush is 1.
        if(newsList.get(position).getBrowseNum()>=100){
        	viewHolder.getBadgeView().setBackgroundResource(R.drawable.hot_icon);
        	viewHolder.getBadgeView().setVisibility(View.VISIBLE);
        }
        // Reset to the placeholder first so a recycled row does not show the previous item's
        // picture while the new one loads; an empty URL keeps the placeholder.
        viewHolder.getThumbView().setImageResource(R.drawable.defaule_bg);
		String url=newsList.get(position).getImage();
		if(!url.equals("")){
				imageLoader.loadImage(url,viewHolder.getThumbView());
		}
		return convertView;
	}

}
