package com.elvalia.fontslib.downloader

import android.graphics.Typeface
import android.os.Parcelable

import com.elvalia.fontslib.model.FontItem

import kotlinx.parcelize.Parcelize

/**
 * Every state carries its FontItem, so each response can be matched to the font it belongs to.
 */
sealed class FontDownloadResponse(open val fontItem: FontItem) : Parcelable {

    @Parcelize
    data class Loading(override val fontItem: FontItem) : FontDownloadResponse(fontItem) {
        override fun describeContents()   = 0
    }

    @Parcelize
    data class Success(override val fontItem: FontItem): FontDownloadResponse(fontItem) {
        /**
         * This is declared outside the constructor, so Parcelize does not write it and it is null
         * after parcelling.
         */
        var typeface: Typeface? = null
        override fun describeContents() = 0
    }

    @Parcelize
    data class Error(
        override val fontItem: FontItem,
        val throwable: FontDownloadError
    ) : FontDownloadResponse(fontItem) {
        override fun describeContents() = 0
    }
}
