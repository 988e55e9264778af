package com.lanvarex.loadimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.lanvarex.task.AppConfig;

import java.io.File;

/**
 * Pictures by URL: decoded ones in memory, downloaded files in a folder named uniqueName under the
 * cache folder kept in AppConfig.cachePath.
 */
public final class ImageCache {

	private final File folder;
	private LruCache<String, Bitmap> memoryCache;

	public ImageCache(Context context, String uniqueName) {
		folder = new File(AppConfig.cachePath, uniqueName);
	}

	/**
	 * Sizes the memory cache as this share of the largest heap, e.g. 0.25f gives a quarter.
	 */
	public void setMemCacheSizePercent(float percent) {
		int kilobytes = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
		memoryCache = new LruCache<String, Bitmap>(kilobytes) {
			@Override
			protected int sizeOf(String url, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024 + 1;
			}
		};
	}

	Bitmap getBitmap(String url) {
		return memoryCache.get(url);
	}

	void putBitmap(String url, Bitmap bitmap) {
		memoryCache.put(url, bitmap);
	}

	File getFile(String url) {
		return new File(folder, Integer.toHexString(url.hashCode()));
	}
}
