/*
 * Opens the detail screen for the banner now on show: it reads the banner at the layout's
 * pageIndex and passes its flash id, link and title as extras to BinnerDetailActivity.
 */
package com.cynomex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cynomex.entity.BinnerData;

/**
 * 点击Banner时的行为
 * 
 * 
 */
final class BannerClickAction implements BannerSelectListener {
  final Test1Layout activity;

  BannerClickAction(Test1Layout activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see com.cynomex.activity.BannerSelectListener#onBannerSelected()
   */
  @Override
  public final void onBannerSelected() {
  	// A null or empty list does nothing. Otherwise pageIndex must be a valid index, and the dot
  	// page listener keeps it current on each page selection.
  	if (activity.bannerList != null && activity.bannerList.size() > 0) {
  		BinnerData control = activity.bannerList.get(activity.pageIndex);

  		Intent intent_binnerDetailActivity = new Intent(activity.activity, BinnerDetailActivity.class);
  		Bundle bundle = new Bundle();
  		bundle.putString("flashid", control.getFlashId());
  		bundle.putString("link", control.getLink());
  		bundle.putString("title", control.getTitle());
  		intent_binnerDetailActivity.putExtras(bundle);
  		activity.activity.startActivity(intent_binnerDetailActivity);

  	}

  }

}
