/*
 * Reads the installed version code, returning 0 if the lookup throws. Adds version, mobileType and
 * language from AppConfig to the given JSONObject and returns that same object.
 */
package com.lanvarex.task;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfo {

	public static int getVersionCode(Context context) {

		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
			        context.getPackageName(), 0).versionCode;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return versionCode;
	}

	public static JSONObject addBaseInfo(JSONObject jsonObject) {

		try {
			jsonObject.put("version", AppConfig.appVersion);
			jsonObject.put("mobileType", AppConfig.mobileType + "");
			// If language is null, Android's JSONObject.put removes the key rather than storing
			// null.
			jsonObject.put("language", AppConfig.language);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return jsonObject;
	}
}
