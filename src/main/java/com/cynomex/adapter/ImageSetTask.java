/*
 * Runnable posted through the adapter's handler that sets a decoded bitmap on a thumbnail view and
 * stretches it with FIT_XY to fill the view; Android views must be touched on their UI thread.
 */
package com.cynomex.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageSetTask implements Runnable {
	private final Bitmap bitmap;
	private final ImageView imageView;
	final NewsAdapter2 adapter;
	
	ImageSetTask(NewsAdapter2 adapter, ImageView imageView, Bitmap bitmap) {
		this.adapter = adapter;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		this.imageView.setImageBitmap(this.bitmap);
		this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	}
}
