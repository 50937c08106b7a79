// Stand-in for Play services Tasks (com.google.android.gms:play-services-tasks, not served):
// a result that completes once and tells its listeners; only the members the project calls.
// The stand-ins that hand out tasks complete them with a result; none fails or is cancelled.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

open class Task<TResult> {
    private val listeners = mutableListOf<Pair<Executor?, OnCompleteListener<TResult>>>()

    @Volatile
    var isComplete: Boolean = false
        private set

    val isCanceled: Boolean = false

    val exception: Exception? = null

    private var value: TResult? = null

    val isSuccessful: Boolean get() = isComplete

    val result: TResult
        get() {
            check(isComplete) { "Task is not yet complete" }
            @Suppress("UNCHECKED_CAST")
            return value as TResult
        }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> =
        addOnCompleteListener(null, listener)

    fun addOnCompleteListener(executor: Executor?, listener: OnCompleteListener<TResult>): Task<TResult> {
        val runNow = synchronized(this) {
            if (!isComplete) listeners.add(executor to listener)
            isComplete
        }
        if (runNow) notify(executor, listener)
        return this
    }

    /** Completes the task with a result (what TaskCompletionSource.setResult does). */
    fun setResult(result: TResult) {
        val toNotify = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            value = result
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        toNotify.forEach { (executor, listener) -> notify(executor, listener) }
    }

    private fun notify(executor: Executor?, listener: OnCompleteListener<TResult>) {
        // With a null executor the listener runs at once on the completing or adding thread; the
        // SDK's one-argument overload posts it to the main thread.
        if (executor == null) listener.onComplete(this) else executor.execute { listener.onComplete(this) }
    }
}
