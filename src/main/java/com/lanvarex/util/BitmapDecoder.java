package com.lanvarex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BitmapDecoder {

	/**
	 * Decodes a picture from an http(s) URL or a local file path; null when it can't be read.
	 */
	public static Bitmap decode(String source) {
		if (source == null || source.length() == 0) {
			return null;
		}
		if (!source.startsWith("http://") && !source.startsWith("https://")) {
			return BitmapFactory.decodeFile(source);
		}
		try {
			InputStream in = new URL(source).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
