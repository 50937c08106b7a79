/*
 * getSavedFonts ties an InvalidationTracker observer to the Flowable's lifetime. Each committed
 * change to saved_font therefore re-runs the full SELECT and emits the whole list again, and
 * cancelling the subscription removes the observer. Both methods are lazy and touch the database
 * only on subscription.
 */
package font;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO over saved_font. getSavedFonts emits the current rows and again after each change of
 * the table.
 */
public final class SavedFontDao_Impl implements SavedFontDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FontRequest> __insertionAdapterOfFontRequest;

    public SavedFontDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFontRequest = new EntityInsertionAdapter<FontRequest>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE turns a constraint conflict on saved_font into replacing the old row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `saved_font` (`fontId`) VALUES (?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, FontRequest entity) {
                statement.bindString(1, entity.getFontId());
            }
        };
    }

    @Override
    public Completable insert(final FontRequest fontRequest) {
        return Completable.fromAction(() -> {
            // The transaction makes the insert atomic. Room refreshes its invalidation tracker
            // when the transaction ends, and that refresh is what makes getSavedFonts emit again.
            __db.beginTransaction();
            try {
                __insertionAdapterOfFontRequest.insert(fontRequest);
                __db.setTransactionSuccessful();
            } finally {
                // Runs on every path. If setTransactionSuccessful was not reached, the insert
                // rolls back and the exception reaches the subscriber as onError.
                __db.endTransaction();
            }
        });
    }

    @Override
    public Flowable<List<FontRequest>> getSavedFonts() {
        // LATEST keeps only the newest list when the subscriber falls behind, so older snapshots
        // are dropped rather than queued.
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer("saved_font") {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(querySavedFonts());
                    }
                }
            };
            // The observer is registered before the first query, so a change between the two is
            // not missed. At worst the same list is emitted twice.
            __db.getInvalidationTracker().addObserver(observer);
            // Cancelling or disposing removes the observer, so the tracker stops re-querying for a
            // finished subscriber.
            emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(observer));
            if (!emitter.isCancelled()) {
                emitter.onNext(querySavedFonts());
            }
        }, BackpressureStrategy.LATEST);
    }

    private List<FontRequest> querySavedFonts() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_font", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontId");
            // Sized to the row count; an empty table yields an empty list.
            final List<FontRequest> _result = new ArrayList<FontRequest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new FontRequest(_cursor.getString(_cursorIndexOfFontId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
