package com.elvalia.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame over the modify screen's canvas that holds the placed stickers and texts.
 */
class StickerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
