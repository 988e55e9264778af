/*
 * Process-wide static settings; AppInfo reads appVersion, mobileType and language from here into
 * request JSON.
 */
package com.lanvarex.task;

import android.content.Context;

public final class AppConfig {

	public static Context appContext;

	public static int screenWidth;

	public static int appVersion = 0;

	public static int screenHeight = 0;

	public static String mobileType = "0";

	public static String cachePath = "";

	public static String language;
}
