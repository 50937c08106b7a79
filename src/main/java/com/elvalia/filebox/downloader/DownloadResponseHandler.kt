/*
 * Consumes a download response in one of two ways: it reports the file as current, or it streams
 * the body into the record's file and emits Progress and then Completed. Any exception becomes a
 * Failed event followed by onComplete, so the Flowable ends normally in every case. The shared
 * record is changed in place (createdDate, etag, fileTotalLength) before events are sent.
 */
package com.elvalia.filebox.downloader

import app.model.link.LinkResponse
import com.elvalia.filebox.core.FileRecord
import com.elvalia.filebox.downloader.DownloadEvent.Completed
import com.elvalia.filebox.downloader.DownloadEvent.Failed
import com.elvalia.filebox.downloader.DownloadEvent.Progress
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import io.reactivex.FlowableEmitter

internal class DownloadResponseHandler(
    private val downloader: DownloadSession,
    private val downloadRecord: FileRecord,
    private val emitter: FlowableEmitter<DownloadEvent>,
    private val downloadRequest: DownloadRequest
) : (LinkResponse) -> Unit {

    override fun invoke(response: LinkResponse) {

        val inputStream = response.inputStream
        val fileTotalLength = response.contentLength
        val etag = response.etag

        try {

            // An empty etag never matches, so a response without one always downloads again.
            val hasEtag = etag.isNotEmpty() && etag == downloadRecord.etag

            // same etag and file already on disk: nothing to download
            if (hasEtag && File(downloadRecord.originalFilePath).exists()) {

                // Nothing reads the body on this path, so it is closed here; a failure to close is
                // ignored so that Completed is still sent.
                try {
                    inputStream.close()
                } catch (ignored: Exception) {
                }

                downloadRecord.touch()

                emitter.onNext(Completed(downloadRecord, etag))
                emitter.onComplete()

                return
            }

            //prepare record
            downloadRecord.touch()
            downloadRecord.etag = etag
            downloadRecord.fileTotalLength = fileTotalLength
            // The first Progress reports 0 bytes of the server's content length, before anything
            // is written.
            emitter.onNext(Progress(downloadRecord, 0, downloadRecord.fileTotalLength))

            //write to file
            val fileOutputStream = FileOutputStream(downloadRequest.record.originalFilePath)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            val bufferedInputStream = BufferedInputStream(inputStream)
            val buff = ByteArray(downloader.config.bufferSize)

            var read: Int
            var totalRead: Long = 0
            // read() returns -1 at end of stream. For example, with contentLength 10000 and
            // bufferSize 4096, and each read filling the buffer, Progress is emitted at 4096, 8192
            // and 10000.
            while (bufferedInputStream.read(buff).also { read = it } >= 0) {
                bufferedOutputStream.write(buff, 0, read)
                totalRead += read.toLong()

                downloadRecord.touch()
                emitter.onNext(Progress(downloadRecord, totalRead, fileTotalLength))
            }

            //clean and close files
            bufferedInputStream.close()
            bufferedOutputStream.flush()
            bufferedOutputStream.close()

            //inform completed
            downloadRecord.touch()
            emitter.onNext(Completed(downloadRecord, etag))
            emitter.onComplete()
        } catch (exception: Exception) { // inform error
            downloadRecord.touch()
            emitter.onNext(Failed(downloadRecord, exception))
            emitter.onComplete()
        }
    }
}
