/*
 * Inflates a layout holding a WebView into itself, enables JavaScript and loads a fixed mobile
 * profile page. Further navigation goes through WeiboWebViewClient.
 */
package com.cynomex.activity;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cynomex.R;

public final class Test2Layout extends LinearLayout {
    public Test2Layout(Context context) {
        super(context);
        ((Activity) getContext()).getLayoutInflater().inflate(R.layout.test2, this);
        WebView localWebView = (WebView) findViewById(R.id.webView);
        localWebView.getSettings().setJavaScriptEnabled(true);
        localWebView.loadUrl("http://m.weibo.cn/u/1000000001");

        localWebView.setWebViewClient(new WeiboWebViewClient(this));
    }
}
