/*
 * Reactive store contract: read emits one record through a Single, while updateLastReadTime and
 * create only signal completion through a Completable.
 */
package recorder

import com.elvalia.filebox.core.FileRecord
import io.reactivex.Completable
import io.reactivex.Single

/** Keeps one record per downloaded url: where its file is, its etag and dates. */
interface Recorder {
    /** The record of the url, or an empty record (empty url) when there is none. */
    fun read(url: String): Single<FileRecord>

    fun updateLastReadTime(lastReadTime: Long, url: String): Completable

    fun create(record: FileRecord): Completable
}
