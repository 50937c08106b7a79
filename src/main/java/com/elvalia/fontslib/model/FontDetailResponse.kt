package com.elvalia.fontslib.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * fontItem defaults to null, so a response can exist without a font.
 */
@Parcelize
data class FontDetailResponse(val fontItem: FontItem? = null) : Parcelable
