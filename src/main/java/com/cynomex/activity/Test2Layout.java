package com.cynomex.activity;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

public final class Test2Layout extends LinearLayout {
    public Test2Layout(Context context) {
        super(context);
        ((Activity) getContext()).getLayoutInflater().inflate(2130903068, this);
        WebView localWebView = (WebView) findViewById(2131361800);
        localWebView.getSettings().setJavaScriptEnabled(true);
        localWebView.loadUrl("http://m.weibo.cn/u/1000000001");

        // With this client, followed links open inside this view instead of leaving the app.
        localWebView.setWebViewClient(new WeiboWebViewClient(this));
    }
}
