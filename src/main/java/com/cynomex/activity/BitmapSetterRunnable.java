/*
 * Holds an image view and a bitmap taken at construction, and sets the bitmap when run; Android
 * views may only be changed on the UI thread, so run must execute there.
 */
package com.cynomex.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapSetterRunnable implements Runnable {
  final Test1Layout layout;

  BitmapSetterRunnable(Test1Layout layout, ImageView imageView, Bitmap bitmap) {
  	super();
  	this.layout = layout;
  	this.imageView = imageView;
  	this.bitmap = bitmap;
  }

  /* (non-Javadoc)
   * @see java.lang.Runnable#run()
   */
  @Override
  public final void run() {
  	imageView.setImageBitmap(bitmap);
  }
  private final ImageView imageView;
  private final Bitmap bitmap;}
