package com.lanvarex.util;

import android.content.Context;

import java.io.File;

public final class StorageUtils {

	/**
	 * The app's cache folder on external storage, or null when there is none.
	 */
	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}
}
