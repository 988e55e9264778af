/*
 * Keeps navigation inside the WebView by loading each requested URL in the same view.
 */
package com.cynomex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WeiboWebViewClient extends WebViewClient {
    final Test2Layout weiboView;

    WeiboWebViewClient(Test2Layout weiboView) {
        this.weiboView = weiboView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // Returning true tells the WebView the host handled the URL, so it is not handed to
        // another app.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
