/*
 * Tints an image view with a colour resource using SRC_IN, which keeps the drawable's alpha but
 * replaces its colour.
 */
package com.elvalia.selectionlib.utils

import android.graphics.PorterDuff
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

fun AppCompatImageView.tintWithColor(@ColorRes colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
}
