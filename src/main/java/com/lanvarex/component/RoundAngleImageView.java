/*
 * Draws an ImageView with its four corners cut to elliptical arcs. Each draw renders the normal
 * view into an offscreen ARGB bitmap. A DST_OUT paint then erases the corner regions outside the
 * arcs, and the result is copied to the real canvas. Corner radii come from XML attributes or a
 * density-scaled default.
 */
package com.lanvarex.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.zalroren.Styleables;

public class RoundAngleImageView extends ImageView {
    private Paint clearPaint;
    private Paint bitmapPaint;
    private int radiusX = 5;
    private int radiusY = 5;

    public RoundAngleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    Styleables.styleableAttrsExtra);
            // Indexes 0 and 1 follow the order of the attributes in
            // Styleables.styleableAttrsExtra. An unset attribute keeps 5, used as raw pixels
            // without density scaling.
            radiusX = a.getDimensionPixelSize(0, radiusX);
            radiusY = a.getDimensionPixelSize(1, radiusY);
            a.recycle();
        } else {
            // Without XML the defaults of 5 are scaled by density: density 2 gives 10 px. The
            // compound assignment truncates to int, so density 1.5 gives 7.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            radiusX *= metrics.density;
            radiusY *= metrics.density;
        }

        clearPaint = new Paint();
        clearPaint.setColor(0xFFFFFFFF);
        clearPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever this opaque paint draws, so the corner paths
        // below turn those pixels transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing first into a private bitmap confines the erasing to this view's own pixels
        // rather than what lies beneath on the real canvas.
        Bitmap temp = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(temp);
        super.draw(tempCanvas);

        Path path;

        path = new Path();
        // Each path encloses the area between a corner and its arc. For the top-left, it runs from
        // (0,radiusY) up to the corner, across to (radiusX,0), then back along the ellipse. With
        // radius 10 it clears the area outside a quarter-circle in the 10 by 10 corner.
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        path.arcTo(new RectF(0, 0, radiusX * 2, radiusY * 2), -90, -90);
        path.close();
        tempCanvas.drawPath(path, clearPaint);

        path = new Path();
        path.moveTo(getWidth(), radiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusX, 0);
        path.arcTo(
                new RectF(getWidth() - radiusX * 2, 0 + 0, getWidth(), radiusY
                        * 2 + 0), -90, 90);
        path.close();
        tempCanvas.drawPath(path, clearPaint);

        path = new Path();
        path.moveTo(0, getHeight() - radiusY);
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        path.arcTo(new RectF(0 + 0, getHeight() - radiusY * 2, radiusX * 2 + 0,
                getHeight()), 90, 90);
        path.close();
        tempCanvas.drawPath(path, clearPaint);

        path = new Path();
        path.moveTo(getWidth() - radiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusY);
        path.arcTo(new RectF(getWidth() - radiusX * 2, getHeight() - radiusY
                * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        tempCanvas.drawPath(path, clearPaint);

        // bitmapPaint has no transfer mode, so the clipped bitmap is composited normally. The
        // bitmap is recycled because a new one is made on every draw.
        canvas.drawBitmap(temp, 0, 0, bitmapPaint);
        temp.recycle();
    }

}
