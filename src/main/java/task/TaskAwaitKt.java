/*
 * Suspends a coroutine until a Task finishes. A task that is already complete is handled at once.
 * Its exception is rethrown unchanged even if checked; otherwise a cancelled task raises
 * CancellationException, and a successful one returns its result.
 */
package task;

import androidx.datastore.preferences.core.c_2;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.j_2;

public final class TaskAwaitKt {

    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        // A running task gets a TaskCompleteListener, run on ListenerExecutor.INSTANCE, that
        // resumes the caller when the task finishes.
        if (!task.isComplete()) {
            j_2 cancellable = new j_2(1, c_2.h(continuation));
            cancellable.v();
            task.addOnCompleteListener(ListenerExecutor.INSTANCE, new TaskCompleteListener(cancellable));
            return cancellable.t();
        }
        Exception exception = task.getException();
        if (exception != null) {
            throw TaskAwaitKt.<RuntimeException>rethrowUnchecked(exception);
        }
        if (!task.isCanceled()) {
            return task.getResult();
        }
        throw new CancellationException("Task " + task + " was cancelled normally.");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws E {
        throw (E) error;
    }
}
