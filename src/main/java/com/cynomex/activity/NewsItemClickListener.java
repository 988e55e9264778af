/*
 * Opens the detail screen for a tapped news row. It reads the item at the clicked position from
 * the list given at construction and starts one of two activities, with the category, news id and
 * position as extras.
 */
package com.cynomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynomex.entity.NewData;

import java.util.ArrayList;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
  final Test1Layout activity;

  NewsItemClickListener(Test1Layout activity, ArrayList newsList) {
  	super();
  	this.activity = activity;
  	this.newsList = newsList;
  }

  /* (non-Javadoc)
   * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
   */
  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
  	Intent mIntent = null;
  	Bundle bundle = new Bundle();
  	// Category 3 goes to ZthdDetailActivity and also passes the item's link, which that screen
  	// loads in its web page; every other category opens NewDetailActivity without a link.
  	if (activity.currentCategory == 3) {
  		mIntent = new Intent(activity.activity, ZthdDetailActivity.class);
  		// Concatenating the empty string gives categoryId's string form: 7 becomes "7".
  		bundle.putString("categoryFk", activity.categoryId + "");
  		bundle.putString("newsId", ((NewData) newsList.get(position)).getNewsId());
  		bundle.putString("link", ((NewData) newsList.get(position)).getLink());
  		bundle.putInt("position", position);
  	} else {
  		mIntent = new Intent(activity.activity, NewDetailActivity.class);
  		bundle.putString("categoryFk", activity.categoryId + "");
  		bundle.putString("newsId", ((NewData) newsList.get(position)).getNewsId());
  		bundle.putInt("position", position);
  	}
  	mIntent.putExtras(bundle);
  	activity.activity.startActivity(mIntent);
  }
  private final ArrayList newsList;
  }
