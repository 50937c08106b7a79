/*
 * Decodes the file at filePath on whichever thread subscribes.
 */
package com.applovin.impl

import android.graphics.BitmapFactory
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import loader.ImageResult

/** Decodes a downloaded sticker file. */
class StickerFileLoader(private val filePath: String) : SingleOnSubscribe<ImageResult> {
    override fun subscribe(emitter: SingleEmitter<ImageResult>) {
        // decodeFile returns null for a missing or undecodable file, so the ImageResult can hold a
        // null bitmap.
        emitter.onSuccess(ImageResult(BitmapFactory.decodeFile(filePath)))
    }
}
