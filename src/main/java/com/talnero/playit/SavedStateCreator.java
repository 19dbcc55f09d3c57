/*
 * Parcelable creator for HorizontalTabView.SavedState: createFromParcel and newArray delegate to
 * public helpers that call the two-argument SavedState constructor with null and allocate an array
 * of the requested size.
 */
package com.talnero.playit;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.playit.widget.HorizontalTabView;

public final class SavedStateCreator implements Parcelable.Creator<HorizontalTabView.SavedState> {

    public HorizontalTabView.SavedState createSavedState(Parcel source) {
        return new HorizontalTabView.SavedState(source, null);
    }

    public HorizontalTabView.SavedState[] createSavedStateArray(int size) {
        return new HorizontalTabView.SavedState[size];
    }

    @Override
    public HorizontalTabView.SavedState createFromParcel(Parcel source) {
        return this.createSavedState(source);
    }

    @Override
    public HorizontalTabView.SavedState[] newArray(int size) {
        return this.createSavedStateArray(size);
    }
}
