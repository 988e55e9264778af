/*
 * Runnable that opens MainActivity from the welcome screen and then finishes the welcome activity,
 * so pressing back does not return to it.
 */
package com.cynomex.activity;

import android.content.Intent;

//打开主界面并关闭欢迎页
final class MainLauncher implements Runnable {
    final WelcomeActivity activity;

    MainLauncher(WelcomeActivity welcomeactivity)
    {
        activity = welcomeactivity;
    }
    
    @Override
    public final void run()
    {
        Intent intent = new Intent(activity, MainActivity.class);
          
        activity.startActivity(intent);
      
        activity.finish();
    }
}
