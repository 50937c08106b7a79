/*
 * Parcelable creator that rebuilds MyMatrix from a parcel and allocates MyMatrix arrays.
 */
package com.elvalia.canvastext;

import android.os.Parcel;
import android.os.Parcelable;

public final class MyMatrixCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return new MyMatrix(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new MyMatrix[size];
    }
}
