/*
 * Picasso request handler for http and https URIs that loads images through the file box. It
 * subscribes to fileBox.computeHash for a FileBoxRequest of the URI and blocks until the first
 * Idle or Failed state. It then decodes the stored file into a bitmap reported as loaded from
 * disk, or rethrows the failure.
 */
package com.elvalia.imageloaderlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elvalia.filebox.core.DownloadRecordState
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileHasher
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.flowable.FlowableFilter
import io.reactivex.internal.subscribers.BlockingFirstSubscriber

import java.io.FileNotFoundException
import java.util.NoSuchElementException

class PicassoFileBoxRequestHandler(val fileBox: FileHasher) :
    RequestHandler() {

    val schemes: Set<String> = setOf("http", "https")

    override fun canHandleRequest(data: Request?): Boolean {
        // A null request, URI or scheme yields false, since null is not in the set; the match is
        // case-sensitive.
        return data?.uri?.scheme in schemes
    }

    @Throws(FileNotFoundException::class)
    override fun load(request: Request?, networkPolicy: Int): RequestHandler.Result? {
        val mediaUri = request?.uri?.toString().orEmpty()

        val fileBoxRequest = FileBoxRequest(mediaUri)
        // Block until the first finished (completed or failed) state arrives
        val finishedStates = FlowableFilter(
            fileBox.computeHash(fileBoxRequest),
            Predicate { downloadState: DownloadRecordState ->
                downloadState is DownloadRecordState.Idle || downloadState is DownloadRecordState.Failed
            }
        )
        // Blocking is acceptable only because Picasso calls load on its worker threads, not on the
        // main thread.
        val subscriber = BlockingFirstSubscriber<DownloadRecordState>()
        finishedStates.subscribe(subscriber)
        // Waits for the first finished state; on interrupt the upstream is cancelled and an error
        // is rethrown.
        // The stream ended without any Idle or Failed state.
        val file = subscriber.blockingGet() ?: throw NoSuchElementException()

        if (file is DownloadRecordState.Idle) {
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.record.originalFilePath)
            return RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK)
        }

        if (file is DownloadRecordState.Failed) {
            // The download failure propagates to Picasso as the error for this request.
            throw file.throwable
        }

        return null
    }
}
