/*
 * Enumerates brush and selection modes and makes them Parcelable by writing each constant's name
 * as a string, so parcels do not depend on constant order.
 */
package com.elvalia.selectionlib.data.brush

import android.os.Parcel
import android.os.Parcelable

enum class BrushMode : Parcelable {
    BRUSH, ERASER, RECTANGLE, CIRCLE, ELLIPSE, FREEHAND, SMART;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BrushMode> {
        override fun createFromParcel(parcel: Parcel): BrushMode {
            // The !! throws on a null string, and valueOf throws for a name that matches no
            // constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrushMode?> {
            return arrayOfNulls(size)
        }
    }
}
