/*
 * Makes an android Matrix storable through both Java serialization and Parcel. Each path writes
 * the nine matrix values as one float array and restores them with setValues, with CREATOR and the
 * Parcel constructor rebuilding instances.
 */
package com.elvalia.canvastext;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyMatrix extends Matrix implements Serializable, Parcelable {
    private static final long serialVersionUID = 6346371585195628612L;
    /**
     * Parcel looks up this CREATOR to rebuild MyMatrix through MyMatrixCreator.
     */
    public static final Parcelable.Creator<MyMatrix> CREATOR = new MyMatrixCreator();

    public MyMatrix() {
    }

    private void readObject(ObjectInputStream inputStream) throws Exception,
            ClassNotFoundException {
        inputStream.defaultReadObject();
        // Reads the array that writeObject adds after the default fields, so both methods must
        // keep the same order.
        float[] matrixElements = (float[]) inputStream.readObject();
        super.setValues(matrixElements);
    }

    private void writeObject(ObjectOutputStream outputStream)
            throws IOException {
        outputStream.defaultWriteObject();
        // getValues fills exactly nine entries, one for each cell of the 3x3 matrix.
        float[] matrixElements = new float[9];
        super.getValues(matrixElements);
        outputStream.writeObject(matrixElements);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        float[] matrixElements = new float[9];
        super.getValues(matrixElements);
        dest.writeFloatArray(matrixElements);
    }

    public MyMatrix(final MyMatrix source) {
        super(source);
    }

    public MyMatrix(final Parcel src) {
        // Reads into a nine-element array, matching the array written by writeToParcel.
        final float[] matrixElements = new float[9];
        src.readFloatArray(matrixElements);
        super.setValues(matrixElements);
    }
}
