/*
 * Runs image segmentation off the main thread and publishes each outcome into resultSubject.
 * startSegmentation runs emitSegmentation on an io thread and delivers items on the main thread.
 * While the Segmenter works, Progress items tick every 100 ms; then one Success with the mask, or
 * one Error, follows. Only onNext is forwarded, so the subject never completes or errors and keeps
 * taking results from later calls.
 */
package com.elvalia.selectionlib.utils

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import segmentation.Segmenter
import java.util.concurrent.TimeUnit

class SegmentationLoader(private val context: Context) {

    /**
     * Keeps the latest SegmentationResult, so a new subscriber immediately receives the most
     * recent Progress, Success or Error.
     */
    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<SegmentationResult>()

    fun startSegmentation(bitmap: Bitmap?) {
        Observable
            .create<SegmentationResult> { emitter -> emitSegmentation(bitmap, this, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultSubject::onNext)
    }

    private companion object {
        const val SEGMENT_DUMMY_PERIOD = 100L

        fun emitSegmentation(
            bitmap: Bitmap?,
            segmentationLoader: SegmentationLoader,
            emitter: ObservableEmitter<SegmentationResult>,
        ) {
            // A null bitmap produces a single Error and completion, with no Progress ticks.
            if (bitmap == null) {
                val error = IllegalArgumentException("Segmentation Error. Given bitmap is null.")
                emitter.onNext(SegmentationResult.Error(error))
                emitter.onComplete()
                return
            }
            // Ticks on the computation scheduler, first after 100 ms and then every 100 ms,
            // emitting Progress until disposed.
            val dummyDisposable = Observable.interval(100L, SEGMENT_DUMMY_PERIOD, TimeUnit.MILLISECONDS, Schedulers.computation())
                .hide()
                .map { it.toInt() }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    emitter.onNext(SegmentationResult.Progress())
                }
            try {

                val imageSegmentation = Segmenter(segmentationLoader.context.applicationContext)

                val segmentationResult = imageSegmentation.segment(bitmap)

                // Stops the ticks before the final item is emitted.
                if (!dummyDisposable.isDisposed) {
                    dummyDisposable.dispose()
                }

                val resultBitmap = segmentationResult.mask
                if (resultBitmap == null) {
                    val error = IllegalArgumentException("Segmentation Result Error. Result bitmap is null.")
                    emitter.onNext(SegmentationResult.Error(error))
                } else {
                    emitter.onNext(SegmentationResult.Success(resultBitmap))
                }
            } catch (error: Exception) {
                // Failures become an Error item rather than onError, so the error reaches
                // resultSubject as ordinary data.
                dummyDisposable.dispose()
                emitter.onNext(SegmentationResult.Error(error))
            } finally {
                // Completes on every path through the try: success, null mask or exception.
                emitter.onComplete()
            }
        }
    }
}
