/*
 * Loads a sticker's bitmap away from the main thread, picks a view type from the sticker's file
 * extension, and adds that view to a StickerFrameLayout. Local stickers are loaded from filePath,
 * and asset stickers are loaded from drawableRes through BitmapLoader. PNG and WEBP stickers
 * become a StickerView, and GIF stickers become a GifImageView. Each subscription is collected in
 * the public disposables.
 */
package net.elvalia.stickerkeyboardlib.util

import android.app.Application
import android.graphics.BitmapFactory
import android.util.TypedValue


import com.applovin.impl.StickerFileLoader
import com.google.android.gms.internal.ads.DrawableDecoder
import com.elvalia.gif.GifImageView
import com.elvalia.sticker.StickerFrameLayout
import com.elvalia.sticker.StickerView
import com.elvalia.stickerlibdata.data.AppType
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker

import app.drawables.StickerConfigurations

import holder.ContextHolder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import loader.BitmapLoader
import loader.ImageResult

import res.R
import net.elvalia.stickerkeyboardlib.util.file.FileType

class StickerViewCreator(application: Application) {

    private val stickerBitmapLoader = DrawableDecoder(application)
    private val contextHolder = ContextHolder(application)
    /**
     * These handle bitmaps are decoded once per creator and shared by every sticker view it
     * builds.
     */
    private val removeTextBitmap = BitmapFactory.decodeResource(
        application.resources, R.drawable.sticker_remove_text
    )
    private val scaleTextBitmap = BitmapFactory.decodeResource(
        application.resources, R.drawable.sticker_scale_text
    )
    val disposables = CompositeDisposable()

    fun addSticker(sticker: Sticker, layout: StickerFrameLayout) {
        // Each sticker gets its own listener, which brings its view to the front when the sticker
        // is selected.
        val bringToFrontListener = BringToFrontListener()

        // A LocalSticker with a null filePath, or any other Sticker subtype, throws here inside
        // addSticker before anything is subscribed.
        val observable: Single<ImageResult> = when (sticker) {
            is LocalSticker -> Single.create<ImageResult>(
                StickerFileLoader(
                    sticker.filePath!!
                )
            )
            is AssetSticker -> Single.create(
                BitmapLoader(stickerBitmapLoader, sticker.drawableRes)
            )
            else -> error("No sticker type found")
        }
        // Loading runs on the io scheduler. The result is handled on the main thread because views
        // are created and added there.
        val disposable = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ addStickerResult ->
                addStickerResult.bitmap?.run {
                    // A missing or recycled bitmap adds no view, and a failed load also adds
                    // nothing because the error consumer is empty.
                    if (!isRecycled) {

                        val stickerFileType = when (sticker) {
                            is AssetSticker -> {
                                // With resolveRefs true, the drawable resource resolves to its
                                // file path string. The suffix of that path picks the type, so a
                                // path ending in ".gif" gives GIF.
                                val value = TypedValue()
                                contextHolder.context.resources.getValue(
                                    sticker.drawableRes,
                                    value, true
                                )
                                when {
                                    // Suffix matching is case-sensitive, so ".PNG" falls through
                                    // to the IllegalArgumentException.
                                    value.string.toString().endsWith(".png") -> FileType.PNG
                                    value.string.toString().endsWith(".gif") -> FileType.GIF
                                    value.string.toString().endsWith(".webp") -> FileType.WEBP
                                    else -> throw IllegalArgumentException("Unsupported file type: ${value.string}")
                                }
                            }
                            is LocalSticker -> {
                                val filePath = sticker.filePath!!
                                when {
                                    filePath.endsWith(".png") -> FileType.PNG
                                    filePath.endsWith(".gif") -> FileType.GIF
                                    filePath.endsWith(".webp") -> FileType.WEBP
                                    else -> throw IllegalArgumentException("Unsupported file type: $filePath")
                                }
                            }
                            else -> error("Can not handle sticker type: ${sticker::class.java.canonicalName}")
                        }

                        // Each view gets only one source: an asset sticker passes drawableRes with
                        // a null path, and a local sticker passes 0 with its filePath.
                        val drawableRes = if (sticker is AssetSticker) sticker.drawableRes else 0
                        val stickerFilePath = if (sticker is LocalSticker) sticker.filePath else null

                        val stickerView = when (stickerFileType) {
                            FileType.PNG, FileType.WEBP -> StickerView(
                                layout.context,
                                this,
                                null,
                                removeTextBitmap,
                                scaleTextBitmap,
                                drawableRes,
                                stickerFilePath
                            )
                            FileType.GIF -> GifImageView(
                                layout.context,
                                this,
                                removeTextBitmap,
                                scaleTextBitmap,
                                drawableRes,
                                stickerFilePath
                            ).also {
                                // setFile is called only for local GIFs, and only when the default
                                // configuration's app types include VIDEO.
                                if (sticker is LocalSticker && StickerConfigurations.defaultConfiguration.appTypeList.contains(
                                        AppType.VIDEO
                                    )
                                ) {
                                    it.setFile(File(sticker.filePath), sticker.filePath)
                                }
                            }
                            else -> error("Can not handle this sticker type: ${stickerFileType.extension}")
                        }

                        stickerView.setTextAndStickerSelectedListner(bringToFrontListener)

                        // The view is added only after the bitmap has loaded, so stickers appear
                        // in the order their loads finish, not the order of the calls.
                        layout.addView(stickerView)
                    }
                }
            }, {})
        // Keeping the subscription lets a pending load be disposed of together with the others.
        disposables.add(disposable)
    }
}
