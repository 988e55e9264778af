/*
 * Keeps link navigation inside the detail page's WebView: each requested URL is loaded into the
 * same view, and returning true tells WebView the load was handled here.
 */
package com.cynomex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 自定义一个WebViewClient
final class ZthdWebViewClient extends WebViewClient {
    final ZthdDetailActivity activity;

    ZthdWebViewClient(ZthdDetailActivity zthddetailactivity)
    {
        activity = zthddetailactivity;
    }

    //处理新的URL
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
         webview.loadUrl(s);
         return true;
    }
}
