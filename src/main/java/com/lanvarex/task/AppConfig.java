package com.lanvarex.task;

import android.content.Context;

/**
 * Process-wide static settings; AppInfo.addBaseInfo reads appVersion, mobileType and language from
 * here.
 */
public final class AppConfig {

	public static Context appContext;

	public static int sessionCount;

	public static int appVersion = 0;

	public static int retryCount = 0;

	public static String mobileType = "0";

	public static String userToken = "";

	public static String language;
}
