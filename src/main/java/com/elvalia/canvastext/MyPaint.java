/*
 * Makes a Paint storable through Java serialization and Parcel. Both paths write color, text size,
 * alignment code and alpha in that order. The int and float fields are snapshots refreshed from
 * the Paint when it is written, then pushed back into the Paint when it is read. Every read turns
 * anti-alias on, and a stream that ends before the alignment or alpha value still yields a usable
 * paint.
 */
package com.elvalia.canvastext;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyPaint extends Paint implements Serializable, Parcelable {
    private static final long serialVersionUID = -2455397208601380474L;
    /**
     * These fields cache Paint values for writing and reading; they are not kept in step with
     * later setter calls.
     */
    int color;
    float textSize;
    int alignment;
    int alpha;

    public static final Parcelable.Creator<MyPaint> CREATOR = new MyPaintCreator();

    public MyPaint() {
        super();

        super.setAntiAlias(true);
    }

    /**
     * Codes are 0 left, 1 center and 2 right, and any other value falls back to LEFT. For example,
     * 5 gives LEFT.
     */
    public static Align toAlign(int i) {
        Align align = Align.LEFT;
        if (i == 2)
            align = Align.RIGHT;
        else if (i == 1)
            align = Align.CENTER;
        return align;
    }

    /**
     * Inverse of toAlign: RIGHT gives 2, CENTER gives 1, and LEFT gives 0.
     */
    public static int getAlignmentCode(Paint paint) {
        int i = 0;
        Align align = paint.getTextAlign();
        if (align == Align.RIGHT)
            i = 2;
        else if (align == Align.CENTER)
            i = 1;
        return i;
    }

    private void readObject(ObjectInputStream inputStream) throws Exception,
            ClassNotFoundException {
        inputStream.defaultReadObject();
        color = inputStream.readInt();
        textSize = inputStream.readFloat();
        super.setColor(color);
        super.setTextSize(textSize);

        super.setAntiAlias(true);

        // Each of the last two reads has its own try, so data without alignment or alpha leaves
        // Paint's defaults for those, while color and size are already set.
        try {
            alignment = inputStream.readInt();
            super.setTextAlign(toAlign(alignment));
        } catch (Exception e) {
        }
        try {
            alpha = inputStream.readInt();
            super.setAlpha(alpha);
        } catch (Exception e) {
        }

    }

    private void writeObject(ObjectOutputStream outputStream)
            throws IOException {
        outputStream.defaultWriteObject();

        // Refreshes the cached fields from the live Paint, so the written values match the paint
        // as it is now.
        color = super.getColor();
        textSize = super.getTextSize();
        alignment = getAlignmentCode(this);

        outputStream.writeInt(color);
        outputStream.writeFloat(textSize);
        outputStream.writeInt(alignment);
        outputStream.writeInt(super.getAlpha());

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        color = super.getColor();
        textSize = super.getTextSize();
        alignment = getAlignmentCode(this);
        alpha = super.getAlpha();

        // This order must match the reads in MyPaint(Parcel): color, size, alignment, alpha.
        dest.writeInt(color);
        dest.writeFloat(textSize);
        dest.writeInt(alignment);
        dest.writeInt(alpha);
    }

    public MyPaint(final MyPaint source) {
        // super(source) copies the Paint settings, while color and size come from source's cached
        // fields and alignment is recomputed from its Paint.
        super(source);
        color = source.color;
        textSize = source.textSize;
        alignment = getAlignmentCode(source);

        super.setTextAlign(toAlign(alignment));
        super.setAntiAlias(true);
    }

    public MyPaint(final Parcel src) {
        color = src.readInt();
        textSize = src.readFloat();
        super.setColor(color);
        super.setTextSize(textSize);
        super.setAntiAlias(true);
        // Each read is wrapped on its own, like readObject, so a parcel holding only color and
        // size still builds a paint.
        try {
            alignment = src.readInt();
            super.setTextAlign(toAlign(alignment));
        } catch (Exception e) {
        }
        try {
            alpha = src.readInt();
            super.setAlpha(alpha);
        } catch (Exception e) {
        }
    }
}
