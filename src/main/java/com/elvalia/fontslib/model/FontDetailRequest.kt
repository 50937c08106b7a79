package com.elvalia.fontslib.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcelling for the single fontId field.
 */
@Parcelize
data class FontDetailRequest(val fontId: String) : Parcelable
