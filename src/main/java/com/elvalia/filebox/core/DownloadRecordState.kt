package com.elvalia.filebox.core

/**
 * State for tracking each record file state.
 *
 * @property record file record.
 */
sealed class DownloadRecordState(val record: FileRecord) {
    class Idle(record: FileRecord) : DownloadRecordState(record)
    class Started(record: FileRecord) : DownloadRecordState(record)
    /**
     * Unlike DownloadEvent.Progress, which carries byte counts, progress here is a single Float.
     */
    class Progress(record: FileRecord, val progress: Float) : DownloadRecordState(record)
    class Failed(record: FileRecord, val throwable: Throwable) : DownloadRecordState(record)
}
