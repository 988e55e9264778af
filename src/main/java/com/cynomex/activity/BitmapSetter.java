/*
 * Runnable that sets a decoded bitmap on a banner ImageView, stretched with FIT_XY. PsasBanner
 * posts it to its handler, so the view change runs on that handler's thread.
 */
package com.cynomex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

 final class BitmapSetter implements Runnable {
	final PsasBanner owner;
	private final ImageView imageView;
	private final Bitmap bitmap;

	BitmapSetter(PsasBanner psasbanner, ImageView imageview, Bitmap bitmap1) {
		owner = psasbanner;
		imageView = imageview;
		bitmap = bitmap1;
	}

	@Override
	public final void run() {
		imageView.setImageBitmap(bitmap);
		imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
	}
}
