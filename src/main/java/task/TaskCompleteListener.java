/*
 * Passes a finished Task's outcome to the stored continuation. The exception is checked before
 * cancellation: a failure is wrapped by FailureResults.of and given to h, a cancelled task calls u
 * with null, and otherwise the task's result is given to h.
 */
package task;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.i_2;
import kotlinx.coroutines.j_2;

import results.FailureResults;

public final class TaskCompleteListener<TResult> implements OnCompleteListener {

    public final i_2<Object> continuation;

    public TaskCompleteListener(j_2 cancellable) {
        this.continuation = cancellable;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        i_2<Object> cont = this.continuation;
        if (exception != null) {
            cont.h(FailureResults.of(exception));
        } else if (task.isCanceled()) {
            cont.u(null);
        } else {
            cont.h(task.getResult());
        }
    }
}
