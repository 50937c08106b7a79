package com.elvalia.fontslib.downloader

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

import com.elvalia.fontslib.model.FontItem

/**
 * Every state carries its FontItem, so each response can be matched to the font it belongs to.
 */
sealed class FontDownloadResponse(open val fontItem: FontItem) : Parcelable {

    /** Written as the font item, then (Error only) the error. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fontItem.writeToParcel(parcel, flags)
        if (this is Error) parcel.writeSerializable(throwable)
    }

    data class Loading(override val fontItem: FontItem) : FontDownloadResponse(fontItem) {
        override fun describeContents()   = 0
    }

    data class Success(override val fontItem: FontItem): FontDownloadResponse(fontItem) {
        /**
         * This is declared outside the constructor, so it is not parcelled and it is null
         * after parcelling.
         */
        var typeface: Typeface? = null
        override fun describeContents() = 0
    }

    data class Error(
        override val fontItem: FontItem,
        val throwable: FontDownloadError
    ) : FontDownloadResponse(fontItem) {
        override fun describeContents() = 0
    }
}
