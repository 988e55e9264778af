/*
 * Caches the child views of one news row so that NewsAdapter does not search the row again each
 * time it rebinds it. Each getter looks its view up by id on first use and returns the stored
 * reference after that.
 */
package com.cynomex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynomex.R;

final class NewsViewHolder {
	private View rootView;
	private TextView titleView;
	private ImageView iconView;
	private ImageView badgeView;
	private TextView sourceView;
	private TextView praiseView;
	private TextView browseView;
	final NewsAdapter adapter;

    /**
     * rootView must be the inflated news_list row, because every lookup searches inside it.
     */
    public NewsViewHolder(NewsAdapter a,View rootView) {
    	adapter=a;
        this.rootView = rootView;
    }
    
    public TextView getTitleView() {
        // A null from findViewById leaves the field null, so a missing view is searched for again
        // on the next call.
        if (titleView == null) {
            titleView = (TextView) rootView.findViewById(R.id.news_title_tv);
        }
        return titleView;
    }
    public ImageView getIconView() {
        if (iconView == null) {
        	iconView = (ImageView) rootView.findViewById(R.id.news_thumb_iv);
        }
        return iconView;
    }
    public ImageView getBadgeView() {
        if (badgeView == null) {
        	badgeView = (ImageView) rootView.findViewById(R.id.news_badge_iv);
        }
        return badgeView;
    }
    public TextView getSourceView() {
        if (sourceView == null) {
        	sourceView = (TextView) rootView.findViewById(R.id.news_source_tv);
        }
        return sourceView;
    }
    public TextView getPraiseView() {
        if (praiseView == null) {
        	praiseView = (TextView) rootView.findViewById(R.id.praise_num_tv);
        }
        return praiseView;
    }
    public TextView getBrowseView() {
        if (browseView == null) {
        	browseView = (TextView) rootView.findViewById(R.id.newview_count_tv);
        }
        return browseView;
    }
}
