/*
 * Runnable posted by NewsAdapter.handle that sets the decoded bitmap on the target ImageView and
 * stretches it with FIT_XY.
 */
package com.cynomex.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class NewsImageTask implements Runnable {

	private final ImageView view;
	private final Bitmap bitmap;
	final NewsAdapter adapter;

	NewsImageTask(NewsAdapter a, ImageView v, Bitmap b) {
		adapter = a;
		view = v;
		bitmap = b;
	}

	@Override
	public void run() {
		view.setImageBitmap(bitmap);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
	}

}
