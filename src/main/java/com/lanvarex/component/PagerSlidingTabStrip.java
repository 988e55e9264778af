/*
 * A horizontally scrolling tab strip that paints a highlight bar under the child of tabsContainer
 * at currentPosition. The bar slides toward the next tab as positionOffset grows from 0 to 1.
 * currentPosition survives state saving through SavedState, which ParcelCreator rebuilds from a
 * parcel.
 */
package com.lanvarex.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalroren.Colors;

public final class PagerSlidingTabStrip extends HorizontalScrollView {

	
	private int bottomOffset;

	public LinearLayout tabsContainer;
	private Paint rectPaint;

	private int tabCount;

	public int currentPosition = 0;
	private static final int[] ATTRS = new int[] { android.R.attr.textSize,
	        android.R.attr.textColor };


	Context context;
	
	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is painted in the layout editor or when there are no tabs, so getChildAt is
		// never reached with an empty container.
		if (isInEditMode() || tabCount == 0) {
			return;
		}

		final int height = getHeight();

		// draw indicator line

		rectPaint.setColor(context.getResources().getColor(Colors.colorHighlight));

		// default: line below current tab
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();

		if (positionOffset > 0f && currentPosition < tabCount - 1) {

			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			final float nextTabLeft = nextTab.getLeft();
			final float nextTabRight = nextTab.getRight();

			// A linear blend of the current and next tab edges. With the current tab at 0–100, the
			// next at 100–200 and an offset of 0.25, the bar spans 25 to 125.
			lineLeft = positionOffset * nextTabLeft + (1f - positionOffset)
			        * lineLeft;
			lineRight = positionOffset * nextTabRight + (1f - positionOffset)
			        * lineRight;
		}

		// The bar runs from 22 px above bottomOffset, measured up from the bottom, to 10 px past
		// the view's height.
		canvas.drawRect(lineLeft, height - bottomOffset - 22, lineRight,
		        height + 10, rectPaint);
	}

	private float positionOffset;

	static class SavedState extends BaseSavedState {
		int position;

		SavedState(final Parcel in) {
			super(in);
			// Reads position after the superclass state, in the same order writeToParcel writes
			// it.
			position = in.readInt();
		}

		public SavedState(final Parcelable state) {
			super(state);
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(position);
		}

		public static final Creator<SavedState> CREATOR = new ParcelCreator();
	}

	@Override
	public final void onRestoreInstanceState(final Parcelable state) {
		// The cast needs the SavedState produced by onSaveInstanceState. requestLayout makes the
		// restored position take effect on screen.
		final SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		currentPosition = myState.position;
		requestLayout();
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		final SavedState myState = new SavedState(superState);
		myState.position = currentPosition;
		return myState;
	}
}
