/*
 * Runs a bitmap save as an Observable stream of Resource values: LOADING first, then one SUCCESS
 * or ERROR, then completion. Before writing, it checks in order that the target path is free and
 * that the bitmap is neither null nor recycled, stopping at the first failed check. Failures
 * travel as ERROR values holding an IllegalArgumentException, never through onError.
 */
package bitmap.save

import com.elvalia.android_core.data.Status
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.result.Resource
import java.io.File

class BitmapSaveEmitter(private val bitmapSaver: BitmapSaver, private val saveRequest: BitmapSaveRequest) :
    ObservableOnSubscribe<Resource<BitmapSaveResult?>> {

    override fun subscribe(emitter: ObservableEmitter<Resource<BitmapSaveResult?>>) {
        emitter.onNext(Resource(Status.LOADING, null, null))

        // This matches the path BitmapSaver writes to, since both resolve from the same request,
        // whose file name is fixed at construction, and the same application context.
        val newPath = saveRequest.resolveFilePath(bitmapSaver.appContext)

        if (File(newPath).exists()) {
            val exception = IllegalArgumentException("There is already a file with the same abstract pathname")
            emitter.onNext(Resource(Status.ERROR, null, exception))
            emitter.onComplete()
            return
        }

        if (saveRequest.bitmap == null) {
            val exception = IllegalArgumentException("Can not save bitmap. Bitmap is null.")
            emitter.onNext(Resource(Status.ERROR, null, exception))
            emitter.onComplete()
            return
        }

        if (saveRequest.bitmap.isRecycled) {
            val exception = IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")
            emitter.onNext(Resource(Status.ERROR, null, exception))
            emitter.onComplete()
            return
        }

        try {
            val bitmapSaveResult = bitmapSaver.saveBitmap(saveRequest)
            emitter.onNext(Resource(Status.SUCCESS, BitmapSaveResult(bitmapSaveResult, saveRequest.bitmap), null))
            emitter.onComplete()
        } catch (myException: Exception) {
            val exception = IllegalArgumentException(
                "Error occurred while saving bitmap to file.." + (myException.message ?: "")
            )
            emitter.onNext(Resource(Status.ERROR, null, exception))
            emitter.onComplete()
        }
    }
}
