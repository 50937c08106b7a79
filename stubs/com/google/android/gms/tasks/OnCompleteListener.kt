// Stand-in for Play services Tasks (com.google.android.gms:play-services-tasks, not served).
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
