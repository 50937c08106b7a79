/*
 * Holds the two button outcomes as parcelable singletons, so they can travel inside a
 * fragment-result Bundle. Each one writes a single marker int, and its CREATOR reads it back and
 * returns the same object instance, so an unparceled result can be matched with is or ==.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Parcel
import android.os.Parcelable

sealed class ActionBottomSheetResult : Parcelable {

    object PrimaryBtnClick : ActionBottomSheetResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryBtnClick> = object : Parcelable.Creator<PrimaryBtnClick> {
            override fun createFromParcel(parcel: Parcel): PrimaryBtnClick {
                // Consumes the int that writeToParcel wrote so the parcel stays aligned; its value
                // is ignored.
                parcel.readInt()
                return PrimaryBtnClick
            }

            override fun newArray(size: Int): Array<PrimaryBtnClick?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SecondaryBtnClick : ActionBottomSheetResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryBtnClick> = object : Parcelable.Creator<SecondaryBtnClick> {
            override fun createFromParcel(parcel: Parcel): SecondaryBtnClick {
                parcel.readInt()
                return SecondaryBtnClick
            }

            override fun newArray(size: Int): Array<SecondaryBtnClick?> {
                return arrayOfNulls(size)
            }
        }
    }
}
