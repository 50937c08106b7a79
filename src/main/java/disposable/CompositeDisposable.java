/*
 * Holds a group of Disposable objects so they can be released together. Entries go into a hash set
 * that is created on first use and guarded by this object's lock. The volatile disposed flag is
 * read once without the lock and again inside it. After dispose, the flag stays set, the set is
 * dropped, and each later add disposes its argument at once. clear releases the current entries
 * but leaves the container usable.
 */
package disposable;

import androidx.datastore.preferences.protobuf.t0_2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.b_2;

import java.util.ArrayList;
import java.util.List;

import tracking.DisposableTracker;

public final class CompositeDisposable implements Disposable, DisposableTracker {

    /**
     * Created by the first add and set back to null by dispose and clear. Within this class it is
     * read or replaced only under the lock.
     */
    public b_2<Disposable> disposables;

    public volatile boolean disposed;

    /**
     * Disposes each Disposable in the set's backing array, skipping empty slots, and keeps going
     * past failures. Each failure is passed to t0_2.c and collected. After the loop, a single
     * failure is rethrown through ExceptionHelper.wrapOrThrow, and two or more are thrown together
     * as one CompositeException. A null set does nothing.
     */
    public static void disposeAll(io.reactivex.internal.util.b_2<Disposable> set) {
        List list;
        if (set == null) {
            return;
        }
        Object[] keys = set.d;
        int length = keys.length;
        List list2 = null;
        int i = 0;
        while (i < length) {
            Object key = keys[i];
            if (key instanceof Disposable) {
                try {
                    ((Disposable) key).dispose();
                } catch (Throwable error) {
                    t0_2.c(error);
                    if (list2 == null) {
                        list = new ArrayList();

                    } else {
                        list = list2;
                    }
                    list.add(error);
                    list2 = list;
                }
            }
            i++;
        }
        if (list2 == null) {

            return;
        }
        if (list2.size() == 1) {
            throw ExceptionHelper.wrapOrThrow((Throwable) list2.get(0));

        }
        throw new CompositeException(list2);
    }

    @Override
    public final boolean remove(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposables is null");
        }
        // This check runs without the lock, so it is repeated under the lock because dispose may
        // run in between.
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            io.reactivex.internal.util.b_2<Disposable> set = this.disposables;
            if (set != null) {
                Object[] keys = set.d;
                int mask = set.a;
                // Open-addressing lookup: spread the hash, then probe linearly.
                int hash = disposable.hashCode() * (-1640531527);
                // The high bits are folded into the low ones before masking. With mask 15, for
                // example, only the low four bits of the mixed hash choose the first slot, and
                // reaching a null slot ends the search as not found.
                int index = (hash ^ (hash >>> 16)) & mask;
                Object key = keys[index];
                boolean found = true;
                if (key == null) {
                    found = false;
                } else if (key.equals(disposable)) {
                    set.b(index, mask, keys);
                } else {
                    while (true) {
                        index = (index + 1) & mask;
                        Object next = keys[index];
                        if (next == null) {
                            found = false;
                            break;
                        } else if (next.equals(disposable)) {
                            set.b(index, mask, keys);
                            break;
                        }
                    }
                }
                if (found) {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    public final boolean add(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposable is null");
        }
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    io.reactivex.internal.util.b_2<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new b_2<>();

                        this.disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // Disposes only what was actually removed. An entry not held here, or any entry of a
        // disposed container, is left untouched and the method yields false.
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void dispose() {
        b_2<Disposable> set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {

                return;
            }
            // The flag is set and the set detached in one locked step, so no add can store an
            // entry afterward. The entries are then disposed outside the lock.
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;

        }
        disposeAll(set);
    }

    public final void clear() {
        if (this.disposed) {
            return;
        }
        b_2<Disposable> set = null;
        synchronized (this) {
            if (this.disposed) {

                return;
            }
            // Unlike dispose, this leaves disposed false, so the container accepts new entries
            // after clearing.
            b_2<Disposable> current = this.disposables;
            this.disposables = null;

            set = current;
        }
        disposeAll(set);
    }
}
