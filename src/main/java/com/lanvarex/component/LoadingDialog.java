package com.lanvarex.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.zalroren.Ids;
import com.zalroren.Layouts;
import com.zalroren.Styles;

public final class LoadingDialog extends Dialog {

	private Context context = null;

	private LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog createLoading(final Context context) {
		// Each call makes a new dialog that only its caller keeps, so no finished screen stays
		// reachable from here.
		final LoadingDialog instance = new LoadingDialog(context, Styles.styleId);
		instance.setContentView(Layouts.layoutId);

		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	@Override
	public final void onWindowFocusChanged(final boolean hasFocus) {
		// Each dialog starts its own spinner. The view's background must be an AnimationDrawable,
		// or the cast throws.
		final ImageView imageView = (ImageView) findViewById(Ids.viewId);
		final AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}
}
