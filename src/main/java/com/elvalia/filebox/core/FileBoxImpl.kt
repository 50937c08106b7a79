/*
 * Downloads a file once per URL and shares its progress as DownloadRecordState values. computeHash
 * first checks a map of BehaviorSubjects keyed by URL. If it must start work, it reads any stored
 * record through the recorder and reuses it when it is still fresh and its file exists; otherwise
 * it runs a download through DownloadSession. Download events are mapped to states and pushed into
 * the URL's subject on the io scheduler. observe hands out that subject as a Flowable, and every
 * subscription is held in one CompositeDisposable.
 */
package com.elvalia.filebox.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import common.AppGlobals
import com.elvalia.filebox.core.sync.SyncController
import com.elvalia.filebox.core.sync.SyncControllerImpl
import com.elvalia.filebox.downloader.DownloadEvent
import com.elvalia.filebox.downloader.DownloadOnSubscribe
import com.elvalia.filebox.downloader.DownloadRequest
import com.elvalia.filebox.downloader.DownloadSession
import com.elvalia.filebox.downloader.DownloaderConfig
import com.elvalia.filebox.recorder.client.RecorderProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.mixed.CompletableAndThenPublisher
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import network.OkHttpSingleFactory
import file.resolve.FileResolver
import recorder.Recorder
import okhttp3.OkHttpClient

/**
 * directoryKey supplies both the freshness duration, through id, and the storage directory,
 * through directoryType.
 */
class FileBoxImpl(
    context: Context,
    directoryKey: DirectoryKey
) : FileHasher {

    private val appContext = context.applicationContext

    /** How long a stored file stays fresh, in milliseconds. */
    private val cacheDuration: Long = directoryKey.id

    private val urlResolver: UrlResolver = UrlResolver()

    /**
     * Built on first use, which is the recorder.read call in computeHash.
     */
    private val recorder: Recorder by lazy {
        RecorderProvider.getRecorder(appContext)
    }

    /**
     * One session is shared by every download this instance starts, with connect and read timeouts
     * of 60 s each, passed as 60_000 ms.
     */
    private val downloader: DownloadSession =
        DownloadSession(
            OkHttpSingleFactory(OkHttpClient.Builder()
                .connectTimeout(TimeUnit.SECONDS.toMillis(60), TimeUnit.MILLISECONDS)
                .readTimeout(TimeUnit.SECONDS.toMillis(60), TimeUnit.MILLISECONDS)
                .build()),
            DownloaderConfig()
        )

    /**
     * Downloaded files are placed in the directory chosen by directoryKey.directoryType.
     */
    private val fileStorage: FileResolver = fileResolverOf(appContext, directoryKey.directoryType)

    /**
     * Fills the process-wide holder on first access, so the first instance creates the
     * SyncControllerImpl and later instances reuse it.
     */
    private val syncController: SyncController by lazy {
        if (SyncController.InstanceHolder.instance == null) {
            SyncController.InstanceHolder.instance = SyncControllerImpl(appContext)
        }
        SyncController.InstanceHolder.instance!!
    }

    /**
     * One subject per URL keeps the latest state, so a caller who subscribes late still gets the
     * current state first.
     */
    private val subjectCache = HashMap<String, BehaviorSubject<DownloadRecordState>>()
    /**
     * A var, so a disposed container can be swapped for a fresh one in computeHash.
     */
    private var disposables = CompositeDisposable()

    /**
     * Starts or joins the work for request.url and returns the URL's state stream. It is
     * synchronized, so a check of subjectCache and the insert that follows cannot interleave with
     * another call.
     */
    @SuppressLint("CheckResult")
    @Synchronized
    override fun computeHash(request: FileBoxRequest): Flowable<DownloadRecordState> {

        // Runs on every call, empty URL included: the sync controller is started and then
        // cancelled before any request handling.
        syncController.start()
        syncController.cancel()

        // Once disposed, a new container replaces the old one before any subscription is added to
        // it.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        // An empty URL yields one Failed state with a blank record and zero dates; nothing is
        // cached or downloaded.
        if (request.url.isEmpty()) {
            return Flowable.just<DownloadRecordState>(
                DownloadRecordState.Failed(
                    FileRecord(
                        url = "",
                        originalFilePath = "",
                        fileName = "",
                        encodedFileName = "",
                        fileExtension = "",
                        etag = "",
                        createdDate = 0L,
                        lastReadDate = 0L,
                        fileTotalLength = 0L
                    ),
                    IllegalArgumentException("Can not handle empty url")
                )
            )
        }

        if (subjectCache.containsKey(request.url)) {
            // Latest value of the cached subject, or null once it has completed or failed
            val currentState = subjectCache[request.url]!!.value
            // Started, Progress and Idle join the existing subject. Idle means a finished
            // download, so while its subject stays cached the file is not fetched again and its
            // freshness is not rechecked.
            when (currentState) {
                is DownloadRecordState.Started, is DownloadRecordState.Progress, is DownloadRecordState.Idle -> {
                    return observe(request)
                }
                is DownloadRecordState.Failed -> {
                    // A failed entry is completed and dropped, so the code below starts a new
                    // attempt with a new subject.
                    subjectCache[request.url]?.onComplete()
                    subjectCache.remove(request.url)
                }
                // Also covers a subject that was just created and has not emitted yet, so an
                // in-flight start is joined rather than repeated.
                null -> {
                    return observe(request)
                }
            }
        }

        val subject = BehaviorSubject.create<DownloadRecordState>()

        // Stored before the pipeline is subscribed, so any later call for this URL finds it.
        subjectCache[request.url] = subject
        // The resolved URL provides the file name, encoded name and extension, and also decides
        // the local file.
        val encodedUrl = urlResolver.resolve(request.url)

        val fileFile = fileStorage.resolveFile(encodedUrl)

        // recorder.read emits the stored record. An empty url field marks "no record" and sends
        // the flow to the download branch.
        val events = SingleFlatMapPublisher<FileRecord, DownloadEvent>(
            recorder.read(request.url)
        ) { existingRecord: FileRecord ->
            var record = existingRecord
            // A stored record is reused while it has not expired and its file still exists
            val event: Flowable<DownloadEvent> = if (record.url.isNotEmpty() &&
                Calendar.getInstance().run {
                    timeInMillis = record.createdDate
                    // cacheDuration is divided by 1000 and added as seconds, so it is taken as
                    // milliseconds. For example, 86_400_000 becomes 86_400 s, one day after
                    // createdDate. toInt truncates values above Int.MAX_VALUE seconds.
                    add(Calendar.SECOND, (cacheDuration / 1000L).toInt())
                    // The record is fresh when now is not after createdDate plus the duration. For
                    // example, createdDate 0 with 86_400_000 stays fresh up to and including
                    // 86_400_000 ms.
                    Calendar.getInstance().time.after(time)
                        .not() && File(record.originalFilePath).exists()
                }
            ) {
                // The last-read time is written before the Completed event with the stored record
                // and etag; if that write fails, the stream errors instead.
                CompletableAndThenPublisher(
                    recorder.updateLastReadTime(Date().time, request.url),
                    Flowable.just<DownloadEvent>(
                        DownloadEvent.Completed(record, record.etag)
                    )
                )
            } else {
                // Only when no record exists is a new one built. An expired record goes to the
                // downloader as is, keeping its etag and paths.
                if (record.url.isEmpty()) {
                    record = FileRecord(
                        url = request.url,
                        originalFilePath = fileFile.absolutePath,
                        fileName = encodedUrl.fileName,
                        encodedFileName = encodedUrl.encodedFileName,
                        fileExtension = encodedUrl.fileExtension.extension,
                        createdDate = Date().time,
                        lastReadDate = Date().time,
                        etag = "",
                        fileTotalLength = 0L
                    )
                }
                // BUFFER keeps every download event, so no progress or completion is lost to a
                // slow consumer.
                FlowableCreate(
                    DownloadOnSubscribe(
                        request = DownloadRequest(record),
                        downloader = downloader
                    ), BackpressureStrategy.BUFFER
                ).doOnNext { downloadEvent: DownloadEvent ->
                    // A finished download gets stored as a new record
                    if (downloadEvent is DownloadEvent.Completed) {
                        // Saving the completed record is not awaited. Its observer joins the
                        // current container, and any error other than UnknownHostException goes to
                        // the error listener.
                        val compositeDisposable = disposables
                        val completable = recorder.create(downloadEvent.record).subscribeOn(Schedulers.io())
                        val observer = CallbackCompletableObserver({ error: Throwable ->
                            if (error !is UnknownHostException) {
                                if (AppGlobals.errorListener == null) {
                                    Log.e(
                                        "LyrebirdErrorReporter",
                                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                                    )
                                }
                                AppGlobals.errorListener?.report(error)
                            }
                        }, { })
                        completable.subscribe(observer)
                        compositeDisposable.add(observer)
                    }
                }
            }
            event
        }

        // Progress becomes a fraction: 512 of 2048 bytes gives 0.25. Completed maps to Idle, which
        // computeHash later treats as reusable.
        val states: Flowable<DownloadRecordState> =
            Flowable.fromPublisher(events).map { downloadEvent: DownloadEvent ->
                when (downloadEvent) {
                    is DownloadEvent.Started -> DownloadRecordState.Started(downloadEvent.record)
                    is DownloadEvent.Progress -> DownloadRecordState.Progress(
                        downloadEvent.record,
                        downloadEvent.downloadedBytes.toFloat() / downloadEvent.totalBytes
                    )
                    is DownloadEvent.Completed -> DownloadRecordState.Idle(downloadEvent.record)
                    is DownloadEvent.Failed -> DownloadRecordState.Failed(
                        downloadEvent.record,
                        downloadEvent.error
                    )
                }
            }
        val scheduler: Scheduler = Schedulers.io()
        // Both the subscription and the delivery of states run on io threads, so the subject is
        // fed off the caller's thread.
        val scheduledStates = states.subscribeOn(scheduler).observeOn(scheduler)

        // Each state is forwarded to the subject, which is never completed here. Failed states are
        // also reported unless caused by UnknownHostException.
        val subscriber = scheduledStates.subscribe({ state ->
            subject.onNext(state)

            if (state is DownloadRecordState.Failed) {
                val throwable = state.throwable
                if (throwable !is UnknownHostException) {
                    if (AppGlobals.errorListener == null) {
                        Log.e(
                            "LyrebirdErrorReporter",
                            "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                        )
                    }
                    AppGlobals.errorListener?.report(throwable)
                }
            }
        }, { error ->
            subject.onNext(
                DownloadRecordState.Failed(
                    FileRecord(
                        url = request.url,
                        originalFilePath = fileFile.absolutePath,
                        fileName = encodedUrl.fileName,
                        encodedFileName = encodedUrl.encodedFileName,
                        fileExtension = encodedUrl.fileExtension.extension,
                        etag = "",
                        createdDate = 0L,
                        lastReadDate = 0L,
                        fileTotalLength = 0L
                    ),
                    error
                )
            )
            // A stream error becomes a Failed state whose record has the resolved names and zero
            // dates, so the next computeHash drops the entry and retries.
            if (error !is UnknownHostException) {
                if (AppGlobals.errorListener == null) {
                    Log.e(
                        "LyrebirdErrorReporter",
                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                    )
                }
                AppGlobals.errorListener?.report(error)
            }
        })
        disposables.add(subscriber)

        // Returns the subject just cached, which replays its latest state to the caller.
        return observe(request)
    }

    /**
     * Only reads subjectCache. A URL with no subject gets the same single Failed state as an empty
     * URL.
     */
    fun observe(request: FileBoxRequest): Flowable<DownloadRecordState> {
        return if (subjectCache[request.url] == null) {
            Flowable.just<DownloadRecordState>(
                DownloadRecordState.Failed(
                    FileRecord(
                        url = "",
                        originalFilePath = "",
                        fileName = "",
                        encodedFileName = "",
                        fileExtension = "",
                        etag = "",
                        createdDate = 0L,
                        lastReadDate = 0L,
                        fileTotalLength = 0L
                    ),
                    IllegalArgumentException("Can not handle empty url")
                )
            )
        } else {
            // LATEST keeps only the newest state when the subscriber falls behind.
            subjectCache[request.url]!!
                .toFlowable(BackpressureStrategy.LATEST)
        }
    }
}
