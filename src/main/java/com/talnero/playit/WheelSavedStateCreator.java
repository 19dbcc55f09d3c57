/*
 * Parcelable creator for ProgressWheel.WheelSavedState: createFromParcel builds each state through
 * the two-argument constructor with null as the second argument, and newArray allocates an array
 * of the requested size whose slots start null.
 */
package com.talnero.playit;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.playit.widget.ProgressWheel;

public final class WheelSavedStateCreator implements
        Parcelable.Creator<ProgressWheel.WheelSavedState> {

    /**
     * Public no-argument constructor with no state to set.
     */
    public WheelSavedStateCreator() {
    }

    @Override
    public ProgressWheel.WheelSavedState createFromParcel(Parcel source) {
        return this.createWheelSavedState(source);
    }

    @Override
    public ProgressWheel.WheelSavedState[] newArray(int size) {
        return this.createWheelSavedStateArray(size);
    }


    public ProgressWheel.WheelSavedState createWheelSavedState(Parcel source) {
        return new ProgressWheel.WheelSavedState(source, null);
    }

    public ProgressWheel.WheelSavedState[] createWheelSavedStateArray(int size) {
        return new ProgressWheel.WheelSavedState[size];
    }

}
