package com.lanvarex.loadimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.task.TaskRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads pictures by URL into image views: from memory, else from the cache folder, else from the
 * server, on TaskRunner's pool; the view is set on the UI thread.
 */
public final class ImageLoader implements TaskHandler {

	private final int imageSize;
	private final Handler handler;
	private ImageCache imageCache;

	/**
	 * Pictures are decoded at the smallest power-of-two scale that keeps both sides at least
	 * imageSize pixels.
	 */
	public ImageLoader(Context context, int imageSize) {
		this.imageSize = imageSize;
		this.handler = new Handler(context.getMainLooper());
	}

	public void addImageCache(Activity activity, ImageCache imageCache) {
		this.imageCache = imageCache;
	}

	/**
	 * The view's tag holds the URL it waits for, so a recycled row only gets its latest picture.
	 */
	public void loadImage(String url, ImageView imageView) {
		imageView.setTag(url);
		Bitmap bitmap = imageCache.getBitmap(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			TaskRunner.execute(new Task(imageView, this, null, url));
		}
	}

	@Override
	public void handle(Task task) {
		final ImageView imageView = (ImageView) task.getTarget();
		final String url = task.getTag();
		File file = imageCache.getFile(url);
		try {
			if (!file.exists()) {
				download(url, file);
			}
		} catch (IOException e) {
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= imageSize
				&& options.outHeight / (options.inSampleSize * 2) >= imageSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
		if (bitmap == null) {
			return;
		}
		imageCache.putBitmap(url, bitmap);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});
	}

	/**
	 * Writes to a temporary file first, so a file under the URL's name is always whole.
	 */
	private static void download(String url, File file) throws IOException {
		file.getParentFile().mkdirs();
		File part = File.createTempFile("part", null, file.getParentFile());
		InputStream in = new URL(url).openStream();
		OutputStream out = new FileOutputStream(part);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		part.renameTo(file);
	}
}
