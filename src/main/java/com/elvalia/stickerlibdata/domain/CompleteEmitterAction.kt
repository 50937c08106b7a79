/*
 * An RxJava Action that, when run, completes the CompletableEmitter it was given.
 */
package com.elvalia.stickerlibdata.domain

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

class CompleteEmitterAction(
    val emitter: CompletableEmitter
) : Action {
    override fun run() {
        emitter.onComplete()
    }
}
