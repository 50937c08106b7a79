/*
 * Parcelable creator that rebuilds MyPaint from a parcel and allocates MyPaint arrays for Parcel.
 */
package com.elvalia.canvastext;

import android.os.Parcel;
import android.os.Parcelable;

public final class MyPaintCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(final Parcel in) {
        return new MyPaint(in);
        }

        @Override
        public final Object[] newArray(final int size) {
        return new MyPaint[size];
        }
        }
