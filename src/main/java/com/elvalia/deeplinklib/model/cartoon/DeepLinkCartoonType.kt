/*
 * Sealed Parcelable family of four cartoon deep-link variants that carry no data. Each variant
 * writes one placeholder int of 1, and its CREATOR reads and discards that int before returning a
 * fresh instance, which keeps the parcel position aligned for anything written after it. Because
 * every variant writes the same value, the int itself does not say which variant was parceled, so
 * the reader has to use the matching CREATOR.
 */
package com.elvalia.deeplinklib.model.cartoon

import android.os.Parcel
import android.os.Parcelable

sealed class DeepLinkCartoonType : Parcelable {


    /**
     * A class rather than an object, so each createFromParcel returns a new instance and two
     * Default values are equal only if they are the same instance.
     */
    class Default : DeepLinkCartoonType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Every variant writes this same 1, so it marks presence only and cannot tell variants
            // apart.
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // Consumes the int written by writeToParcel so data parceled after this object
                // starts at the right position.
                parcel.readInt()
                return Default()
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as Default; only the CREATOR's return type differs.
     */
    class Caricature : DeepLinkCartoonType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Caricature> {
            override fun createFromParcel(parcel: Parcel): Caricature {
                parcel.readInt()
                return Caricature()
            }

            override fun newArray(size: Int): Array<Caricature?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Animal : DeepLinkCartoonType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Animal> {
            override fun createFromParcel(parcel: Parcel): Animal {
                parcel.readInt()
                return Animal()
            }

            override fun newArray(size: Int): Array<Animal?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ProfilePicture : DeepLinkCartoonType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ProfilePicture> {
            override fun createFromParcel(parcel: Parcel): ProfilePicture {
                parcel.readInt()
                return ProfilePicture()
            }

            override fun newArray(size: Int): Array<ProfilePicture?> {
                return arrayOfNulls(size)
            }
        }
    }
}
