package com.lanvarex.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.lanvarex.component.LoadingDialog;

/**
 * The loading progress shown while a request runs, and short messages.
 */
public final class DialogUtils {

	private static LoadingDialog progress;

	/**
	 * Replaces any progress still showing, so one dismissProgress closes it.
	 */
	public static void showProgress(Activity activity) {
		dismissProgress();
		progress = LoadingDialog.createLoading(activity);
		progress.show();
	}

	public static void dismissProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
