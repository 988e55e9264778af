package com.cynomex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class C extends WebViewClient {
    final Test2Layout weiboView;

    C(Test2Layout paramWeiboView) {
        this.weiboView = paramWeiboView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        // Every link loads in this same view and is reported as handled, so no external browser
        // opens.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
