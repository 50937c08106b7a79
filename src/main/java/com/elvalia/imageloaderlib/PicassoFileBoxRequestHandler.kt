package com.elvalia.imageloaderlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elvalia.filebox.core.DownloadRecordState
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileHasher
import com.squareup.picasso.r_2
import com.squareup.picasso.t_2

import io.reactivex.internal.operators.flowable.d_2
import io.reactivex.internal.subscribers.c_2
import io.reactivex.internal.subscriptions.SubscriptionHelper
import io.reactivex.internal.util.ExceptionHelper

import java.io.FileNotFoundException
import java.util.NoSuchElementException

import predicates.PredicateWrapper

class PicassoFileBoxRequestHandler(val fileHasher: FileHasher) :
    t_2() {

    val schemes: Set<String> = setOf("http", "https")

    /**
     * Only http and https are claimed. A null request or URI gives false.
     */
    override fun b(data: r_2?): Boolean {
        return data?.c?.scheme in schemes
    }

    @Throws(FileNotFoundException::class)
    override fun e(request: r_2?, networkPolicy: Int): t_2.a_2? {
        // A null request becomes an empty URI string.
        val mediaUri = request?.c?.toString().orEmpty()

        val fileBoxRequest = FileBoxRequest(mediaUri)
        // Block until the first finished (completed or failed) state arrives
        val finishedStates = d_2(
            fileHasher.computeHash(fileBoxRequest),
            PredicateWrapper(0) { downloadState: DownloadRecordState ->
                downloadState is DownloadRecordState.Idle || downloadState is DownloadRecordState.Failed
            }
        )
        val subscriber = c_2<DownloadRecordState>()
        finishedStates.d(subscriber)
        // A count above zero means no finished state has arrived yet. On interrupt, the upstream
        // is cancelled before rethrowing.
        if (subscriber.count != 0L) {
            try {
                subscriber.await()
            } catch (e: InterruptedException) {
                val subscription = subscriber.d
                subscriber.d = SubscriptionHelper.CANCELLED
                subscription?.cancel()
                throw ExceptionHelper.a(e)
            }
        }
        val error = subscriber.c
        if (error != null) {
            throw ExceptionHelper.a(error)
        }
        // The stream ended without any Idle or Failed state.
        val file = subscriber.b ?: throw NoSuchElementException()

        if (file is DownloadRecordState.Idle) {
            val bitmap: Bitmap = BitmapFactory.decodeFile(file.record.filePath)
            return t_2.a_2(bitmap)
        }

        if (file is DownloadRecordState.Failed) {
            throw file.throwable
        }

        // The filter passes only Idle and Failed, so a value from it never reaches this line.
        return null
    }
}
