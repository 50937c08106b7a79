/*
 * Saves the selected indicator position, its offset and the previous selection across view state
 * restore. writeToParcel stores the parent state first and then the three ints. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {

    public int selectedPosition;
    public int selectedPositionOffset;
    public int lastSelectedPosition;

    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Constructor called from {@link #CREATOR}
     */
    public PositionSavedState(Parcel in) {
        // The parent state must be read first so the parcel cursor sits at the three ints written
        // after it.
        super(in);

        // The read order must match writeToParcel exactly, because a Parcel holds values by
        // position and has no field names.
        selectedPosition = in.readInt();
        selectedPositionOffset = in.readInt();
        lastSelectedPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeInt(selectedPosition);
        out.writeInt(selectedPositionOffset);
        out.writeInt(lastSelectedPosition);
    }

    /**
     * Android uses this to rebuild saved states from a parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<PositionSavedState> CREATOR =
            new Parcelable.Creator<PositionSavedState>() {
                public PositionSavedState createFromParcel(Parcel in) {
                    return new PositionSavedState(in);
                }

                public PositionSavedState[] newArray(int size) {
                    return new PositionSavedState[size];
                }
            };
}
