/*
 * Works like the banner web client but belongs to LinkDetailActivity: each URL navigated to is
 * loaded in place, and returning true suppresses the default handling.
 */
package com.cynomex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LinkWebViewClient extends WebViewClient {
  final LinkDetailActivity activity;

  LinkWebViewClient(LinkDetailActivity activity) {
  	super();
  	this.activity = activity;
  }

  /* (non-Javadoc)
   * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
   */
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
  	view.loadUrl(url);
  	return true;
  } 
  }
