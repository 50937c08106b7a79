package com.elvalia.filebox.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.core.view.y_2
import com.google.android.gms.internal.ads.ha0
import com.google.android.gms.internal.measurement.u7_2
import com.elvalia.filebox.core.sync.SyncController
import com.elvalia.filebox.core.sync.SyncControllerImpl
import com.elvalia.filebox.downloader.DownloadEvent
import com.elvalia.filebox.downloader.DownloadOnSubscribe
import com.elvalia.filebox.downloader.DownloadRequest
import com.elvalia.filebox.downloader.DownloadSession
import com.elvalia.filebox.downloader.DownloaderConfig
import com.elvalia.filebox.recorder.client.RecorderProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.internal.util.NotificationLite
import java.io.File
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import ja.StatusMapper
import network.OkHttpSingleFactory
import file.resolve.FileResolver
import oa.Recorder
import okhttp3.OkHttpClient

internal class FileBoxImpl(
    context: Context,
    directoryKey: DirectoryKey
) : FileHasher {

    /**
     * Only the application context is kept, not the context passed in.
     */
    private val appContext = context.applicationContext

    private val cachePolicy: ha0 = ha0(directoryKey.id)

    private val urlResolver: y_2 = y_2()

    private val recorder: Recorder by lazy {
        RecorderProvider.getRecorder(appContext)
    }

    private val downloader: DownloadSession =
        DownloadSession(
            OkHttpSingleFactory(OkHttpClient.Builder()
                .connectTimeout(TimeUnit.SECONDS.toMillis(60), TimeUnit.MILLISECONDS)
                .readTimeout(TimeUnit.SECONDS.toMillis(60), TimeUnit.MILLISECONDS)
                .build()),
            DownloaderConfig()
        )

    private val fileStorage: FileResolver = u7_2.i(appContext, directoryKey.directoryType)

    /**
     * One SyncController is shared by all instances, and the first use creates it.
     */
    private val syncController: SyncController by lazy {
        if (SyncController.instance == null) {
            SyncController.instance = SyncControllerImpl(appContext)
        }
        SyncController.instance!!
    }
    private val statusMapper: StatusMapper = StatusMapper()

    private val subjectCache = HashMap<String, io.reactivex.subjects.a_2<DownloadRecordState>>()
    private var disposables = sb.a_2()

    /**
     * Synchronized keeps the cache lookup, removal and insert atomic for concurrent calls on one
     * instance.
     */
    @SuppressLint("CheckResult")
    @Synchronized
    override fun computeHash(request: FileBoxRequest): qb.g_2<DownloadRecordState> {

        syncController.start()
        syncController.cancel()

        // Once c is set, a new container replaces the old one before any subscription is added to
        // it.
        if (disposables.c) {
            disposables = sb.a_2()
        }

        // An empty URL fails at once and is never cached.
        if (request.url.isEmpty()) {
            return io.reactivex.internal.operators.flowable.f_2(
                DownloadRecordState.Failed(
                    FileRecord(
                        url = "",
                        originalFilePath = "",
                        fileName = "",
                        encodedFileName = "",
                        fileExtension = "",
                        etag = "",
                        createdDate = 0L,
                        updatedDate = 0L,
                        checkSum = 0L
                    ),
                    IllegalArgumentException("Can not handle empty url")
                )
            )
        }

        // Repeated requests for one URL share a single subject. A running or finished download is
        // reused, a failed one is discarded and retried, and a terminated subject is handed back
        // as it is.
        if (subjectCache.containsKey(request.url)) {
            // Latest value of the cached subject, or null once it has completed or failed
            val current = subjectCache[request.url]!!.b.get()
            val currentState =
                if (current === NotificationLite.COMPLETE || NotificationLite.c(current)) null
                else current as DownloadRecordState?
            when (currentState) {
                is DownloadRecordState.Started, is DownloadRecordState.Progress, is DownloadRecordState.Idle -> {
                    // Idle counts as reusable, so a completed URL is served from the cached
                    // subject and is not downloaded again while this instance lives.
                    return observe(request)
                }
                is DownloadRecordState.Failed -> {
                    // The failed subject is terminated and dropped, so the code below builds a
                    // fresh one for the retry.
                    subjectCache[request.url]?.a()
                    subjectCache.remove(request.url)
                }
                null -> {
                    return observe(request)
                }
            }
        }

        val subject = io.reactivex.subjects.a_2<DownloadRecordState>()

        // The subject goes into the cache before the pipeline is subscribed, so the observe call
        // at the end always finds it.
        subjectCache[request.url] = subject
        val encodedUrl = urlResolver.j(request.url)

        val fileFile = fileStorage.resolveFile(encodedUrl)

        val events = SingleFlatMapPublisher<FileRecord, DownloadEvent>(
            recorder.getRecord(request.url)
        ) { existingRecord: FileRecord ->
            var record = existingRecord
            // A stored record is reused while it has not expired and its file still exists
            val event: qb.g_2<DownloadEvent> = if (record.url.isNotEmpty() &&
                Calendar.getInstance().run {
                    timeInMillis = record.createdDate
                    // cachePolicy.a is divided by 1000 and added as seconds, so it is taken as
                    // milliseconds. For example, 86_400_000 becomes 86_400 s, one day after
                    // createdDate. toInt truncates values above Int.MAX_VALUE seconds.
                    add(Calendar.SECOND, (cachePolicy.a / 1000L).toInt())
                    // The record is still fresh while now is not after createdDate plus the
                    // lifetime. The exact boundary still counts as fresh.
                    Calendar.getInstance().time.after(time)
                        .not() && File(record.originalFilePath).exists()
                }
            ) {
                CompletableAndThenPublisher(
                    recorder.updateRecordDate(Date().time, request.url),
                    io.reactivex.internal.operators.flowable.f_2<DownloadEvent>(
                        DownloadEvent.Completed(record, record.etag)
                    )
                )
            } else {
                // An empty url means no stored record exists, so a new one is built with the
                // current time and no etag or checksum.
                if (record.url.isEmpty()) {
                    record = FileRecord(
                        url = request.url,
                        originalFilePath = fileFile.absolutePath,
                        fileName = encodedUrl.fileName,
                        encodedFileName = encodedUrl.encodedFileName,
                        fileExtension = encodedUrl.fileExtension.extension,
                        createdDate = Date().time,
                        updatedDate = Date().time,
                        etag = "",
                        checkSum = 0L
                    )
                }
                io.reactivex.internal.operators.flowable.b_2(
                    FlowableCreate(
                        DownloadOnSubscribe(
                            request = DownloadRequest(record),
                            downloadSession = downloader
                        ), BackpressureStrategy.BUFFER
                    )
                ) { downloadEvent: DownloadEvent ->
                    // A finished download gets stored as a new record
                    if (downloadEvent is DownloadEvent.Completed) {
                        // The record write is added to the container that is current now, so it is
                        // released along with the download subscriptions.
                        val compositeDisposable = disposables
                        val completable = recorder.createRecord(downloadEvent.record).c(ac.a_2.c)
                        val observer = CallbackCompletableObserver({ }, { error: Throwable ->
                            if (error !is UnknownHostException) {
                                if (androidx.datastore.preferences.core.c_2.c == null) {
                                    Log.e(
                                        "LyrebirdErrorReporter",
                                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                                    )
                                }
                                androidx.datastore.preferences.core.c_2.c?.report(error)
                            }
                        })
                        completable.a(observer)
                        compositeDisposable.b(observer)
                    }
                }
            }
            event
        }

        // Progress is downloadedBytes / totalBytes as a float, so 512 of 2048 gives 0.25. If
        // totalBytes is 0, the result is NaN or Infinity rather than an exception.
        val states: qb.g_2<DownloadRecordState> =
            io.reactivex.internal.operators.flowable.g_2(events) { downloadEvent: DownloadEvent ->
                when (downloadEvent) {
                    is DownloadEvent.Started -> DownloadRecordState.Started(downloadEvent.record)
                    is DownloadEvent.Progress -> DownloadRecordState.Progress(
                        downloadEvent.record,
                        downloadEvent.downloadedBytes.toFloat() / downloadEvent.totalBytes
                    )
                    is DownloadEvent.Completed -> DownloadRecordState.Idle(downloadEvent.record)
                    is DownloadEvent.Error -> DownloadRecordState.Failed(
                        downloadEvent.record,
                        downloadEvent.throwable
                    )
                }
            }
        val scheduler: qb.s_2 = ac.a_2.c
        val scheduledStates = states.f(scheduler).b(scheduler)

        // Every state, Failed included, is pushed into the subject. Failed states are also
        // reported unless caused by UnknownHostException.
        val subscriber = LambdaSubscriber<DownloadRecordState>({ state ->
            subject.c(state)

            if (state is DownloadRecordState.Failed) {
                val throwable = state.throwable
                if (throwable !is UnknownHostException) {
                    if (androidx.datastore.preferences.core.c_2.c == null) {
                        Log.e(
                            "LyrebirdErrorReporter",
                            "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                        )
                    }
                    androidx.datastore.preferences.core.c_2.c?.report(throwable)
                }
            }
        }, { error ->
            if (error !is UnknownHostException) {
                if (androidx.datastore.preferences.core.c_2.c == null) {
                    Log.e(
                        "LyrebirdErrorReporter",
                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                    )
                }
                androidx.datastore.preferences.core.c_2.c?.report(error)
            }
        })
        scheduledStates.d(subscriber)
        disposables.b(subscriber)

        return observe(request)
    }

    fun observe(request: FileBoxRequest): qb.g_2<DownloadRecordState> {
        // Any URL without a cached subject gets this one-item Failed stream, whose message
        // mentions an empty URL even when the URL is not empty.
        return if (subjectCache[request.url] == null) {
            io.reactivex.internal.operators.flowable.f_2(
                DownloadRecordState.Failed(
                    FileRecord(
                        url = "",
                        originalFilePath = "",
                        fileName = "",
                        encodedFileName = "",
                        fileExtension = "",
                        etag = "",
                        createdDate = 0L,
                        updatedDate = 0L,
                        checkSum = 0L
                    ),
                    IllegalArgumentException("Can not handle empty url")
                )
            )
        } else {
            // With LATEST, a slow subscriber receives the newest state and may skip intermediate
            // Progress values.
            subjectCache[request.url]!!
                .o(BackpressureStrategy.LATEST)
        }
    }
}
