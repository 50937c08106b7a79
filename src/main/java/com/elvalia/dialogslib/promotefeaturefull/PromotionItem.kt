/*
 * A parcelable promotion page: drawable, button text and button colour resource ids, each
 * defaulting to 0.
 */
package com.elvalia.dialogslib.promotefeaturefull

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionItem(
    val drawableRes: Int = 0,
    val buttonTextRes: Int = 0,
    val buttonColorRes: Int = 0
) : Parcelable
