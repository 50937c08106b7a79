package com.google.android.gms.internal.ads

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes the app's drawable resources into bitmaps for the sticker canvas. */
class DrawableDecoder(private val application: Application) {
    fun decode(drawableRes: Int): Bitmap? = BitmapFactory.decodeResource(application.resources, drawableRes)
}
