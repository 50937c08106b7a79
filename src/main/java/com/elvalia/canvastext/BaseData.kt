/*
 * Subclasses supply canvasMatrix and their own parcel writing. toBaseData turns a Bundle's
 * Parcelable array back into BaseData, keeping its length so positions still match; a null array
 * stays null.
 */
package com.elvalia.canvastext

import android.os.Parcelable

/**
 * What a text or sticker view of the sticker frame saves: its matrix, read back from a Bundle.
 */
abstract class BaseData : Parcelable {
    abstract val canvasMatrix: MyMatrix

    companion object {
        /** The saved array of a Bundle, with each slot that is no BaseData left null. */
        @JvmStatic
        fun toBaseData(array: Array<Parcelable?>?): Array<BaseData?>? =
            array?.map { it as? BaseData }?.toTypedArray()
    }
}
