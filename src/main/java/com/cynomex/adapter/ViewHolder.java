/*
 * Caches the views of one news_item row: each getter runs findViewById on the row root only the
 * first time and then returns the stored view, so repeated getView calls for a recycled row skip
 * the lookup.
 */
package com.cynomex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynomex.R;

final class ViewHolder {
	final NewsAdapter2 adapter;
	private ImageView badgeView;//PUSH图标或者最热图标
	private ImageView thumbView;//图标
	private TextView titleView;//新闻标题
	private TextView timeView;//发布时间
	private View rootView;

	/**
	 * rootView must be the inflated news_item row; the getters assume these ids exist in it.
	 */
	public ViewHolder(NewsAdapter2 adapter,View v) {
		this.adapter = adapter;
		this.rootView=v;
	}
	public final TextView getTitleView(){
    	if(titleView==null){
    		titleView=(TextView)rootView.findViewById(R.id.news_title);
    	}
    	return titleView;
    }
	
	public final TextView getTimeView(){
    	if(timeView==null){
    		timeView=(TextView)rootView.findViewById(R.id.bbs_posttime);
    	}
    	return timeView;
    }
	
	public final ImageView getThumbView(){
    	if(thumbView==null){
    		thumbView=(ImageView)rootView.findViewById(R.id.thumb);
    	}
    	return thumbView;
    }
	
	public final ImageView getBadgeView(){
    	if(badgeView==null){
    		badgeView=(ImageView)rootView.findViewById(R.id.badge);
    	}
    	return badgeView;
    }

}
