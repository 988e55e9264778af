/*
 * Rebuilds PagerSlidingTabStrip.SavedState objects from a parcel during state restore, and makes
 * arrays of them.
 */
package com.lanvarex.component;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
