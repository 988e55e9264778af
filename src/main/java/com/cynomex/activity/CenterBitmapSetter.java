/*
 * Runnable that sets a bitmap on an ImageView with CENTER scaling, so the image is drawn at its
 * own size in the middle of the view rather than stretched.
 */
package com.cynomex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

 final class CenterBitmapSetter implements Runnable {
	final Test4Layout owner;
	private final ImageView imageView;
	private final Bitmap bitmap;

	CenterBitmapSetter(Test4Layout layout, ImageView imageview, Bitmap bitmap1) {
		owner = layout;
		imageView = imageview;
		bitmap = bitmap1;
	}

	@Override
	public final void run() {
		imageView.setImageBitmap(bitmap);
		imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
	}
}
