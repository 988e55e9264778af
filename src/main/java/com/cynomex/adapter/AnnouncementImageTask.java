/*
 * Runnable posted by AnnouncementAdapter.handle that puts the decoded bitmap into the target
 * ImageView on the handler's thread and stretches it with FIT_XY.
 */
package com.cynomex.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AnnouncementImageTask implements Runnable {

	private final ImageView view;
	private final Bitmap bitmap;
	final AnnouncementAdapter adapter;

	AnnouncementImageTask(AnnouncementAdapter a, ImageView v, Bitmap b) {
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
