/*
 * Reactive data access for record_entity rows keyed by url. Lookup and count come back as Singles,
 * while insert and the last-read update come back as Completables.
 */
package com.elvalia.filebox.recorder.client;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleCreate;

public interface RecordDao {

    SingleCreate<RecordEntity> findByUrl(final String url);

    CompletableFromCallable insert(final RecordEntity recordInfo);

    CompletableFromCallable updateLastReadAt(final long lastReadAt, final String url);

    SingleCreate<Integer> countByUrl(final String url);
}
