// Stands in for room-rxjava2's RxRoom (androidx.room:room-rxjava2 is not on this machine's registry
// mirror): only createFlowable, which the DAO _Impl classes call.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * Runs the query on subscription and again each time one of the tables changes, on the io
     * scheduler; a null result (no row) emits nothing.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final String[] tableNames,
                                                 final Callable<T> callable) {
        return Flowable.<T>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    // Re-queries run on the thread that reports the invalidation, and the first
                    // query runs on the io scheduler; Room runs every query on the database's
                    // query executor.
                    emit(emitter, callable);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emit(emitter, callable);
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    private static <T> void emit(io.reactivex.FlowableEmitter<T> emitter, Callable<T> callable) {
        if (emitter.isCancelled()) return;
        try {
            T value = callable.call();
            if (value != null) emitter.onNext(value);
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
