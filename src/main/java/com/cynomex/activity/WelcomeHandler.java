/*
 * Hands every message this Handler receives to the welcome activity's handleMessage after the base
 * Handler processing, so the logic lives in the activity.
 */
package com.cynomex.activity;

import android.os.Handler;
import android.os.Message;

//欢迎页的消息处理器
final class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity welcomeactivity)
    {
        activity = welcomeactivity;
    }

    //消息转交给欢迎页处理
    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        this.activity.handleMessage(message);
    }
}
