/*
 * Keeps link clicks inside the same WebView: each URL is loaded into the view that asked for it,
 * and returning true stops the default handling.
 */
package com.cynomex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

//使得点击的网页继续使用本webview打开
final class BinnerWebViewClient extends WebViewClient {
  final BinnerDetailActivity activity;

  BinnerWebViewClient(BinnerDetailActivity activity) {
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
