/*
 * Carries the texts, colors, backgrounds, native ad layout and behavior flags for the basic action
 * dialogs through a Parcel. Required ids are written as plain ints, optional ones with writeValue
 * so that null survives, and the two flags as single bytes. createFromParcel reads the same twelve
 * fields in exactly the write order. Any field that is added or moved must be changed in both
 * methods together, or every later field reads the wrong bytes.
 */
package com.elvalia.dialogslib.basic

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

internal data class BasicActionDialogConfig(
    @StringRes val title: Int,
    @StringRes val description: Int?,
    @StringRes val primaryButtonText: Int,
    @ColorRes val primaryButtonTextColor: Int?,
    @DrawableRes val primaryButtonBackgroundColor: Int?,
    @StringRes val secondaryButtonText: Int?,
    @ColorRes val secondaryButtonTextColor: Int?,
    @DrawableRes val secondaryButtonBackgroundColor: Int?,
    @IdRes val nativeAdLayout: Int?,
    val cancellable: Boolean,
    val dismissOnAction: Boolean,
    @ColorInt val nativeAdTextColor: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(title)
            // writeValue records the value's type along with it, so a null description reads back
            // as null instead of 0.
            writeValue(description)
            writeInt(primaryButtonText)
            writeValue(primaryButtonTextColor)
            writeValue(primaryButtonBackgroundColor)
            writeValue(secondaryButtonText)
            writeValue(secondaryButtonTextColor)
            writeValue(secondaryButtonBackgroundColor)
            writeValue(nativeAdLayout)
            // Booleans are written as 1 or 0; reading treats any nonzero byte as true.
            writeByte(if (cancellable) 1 else 0)
            writeByte(if (dismissOnAction) 1 else 0)
            writeValue(nativeAdTextColor)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BasicActionDialogConfig> {
        override fun createFromParcel(parcel: Parcel): BasicActionDialogConfig {
            return BasicActionDialogConfig(
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readValue(Int::class.java.classLoader) as? Int
            )
        }

        override fun newArray(size: Int): Array<BasicActionDialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
