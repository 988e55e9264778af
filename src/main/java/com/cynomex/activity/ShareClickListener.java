/*
 * Shares the launcher icon along with text, aimed at one fixed activity of another app. On click
 * it decodes the icon, saves it through BinnerDetailActivity.saveShareImage, and sends an
 * ACTION_SEND intent inside a chooser. The intent carries the file URI and the share text joined
 * to the URL.
 */
package com.cynomex.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.cynomex.R;

import java.io.File;

final class ShareClickListener implements View.OnClickListener {
  final BinnerDetailActivity activity;

  ShareClickListener(BinnerDetailActivity activity, String shareText, String shareUrl) {
  	super();
  	this.activity = activity;
  	this.shareText = shareText;
  	this.shareUrl = shareUrl;
  }

  /* (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public final void onClick(View v) {
  	Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
  	String filePath = BinnerDetailActivity.saveShareImage(bitmap,activity);
  	Intent intent = new Intent(Intent.ACTION_SEND);
  	File f = new File(filePath);
  	//只适用于微信
  	intent.setComponent(new ComponentName( "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
  	intent.setType("image/*");
  	intent.putExtra(Intent.EXTRA_SUBJECT,shareText);
  	// The text and the URL are joined with no separator: "Hi" and "/p/1" give "Hi/p/1".
  	intent.putExtra("Kdescription",shareText+shareUrl);
  	intent.putExtra(Intent.EXTRA_TEXT, shareText+shareUrl );
  	Uri uri = Uri.fromFile(f);
  	intent.putExtra(Intent.EXTRA_STREAM, uri);
  	// NEW_TASK lets the share screen start in a task of its own.
  	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  	activity.startActivity(Intent.createChooser(intent, "示例门户"));

  }
  private final String shareText;
  private final String shareUrl;
  }
