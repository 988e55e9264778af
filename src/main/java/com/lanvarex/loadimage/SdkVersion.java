/*
 * Tells whether the running Android release is Gingerbread or newer.
 */
package com.lanvarex.loadimage;

import android.os.Build;

public final class SdkVersion {

	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}
}
