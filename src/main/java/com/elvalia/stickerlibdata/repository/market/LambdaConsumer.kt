/*
 * Lets a plain lambda act as an RxJava Consumer, calling it once for each value received.
 */
package com.elvalia.stickerlibdata.repository.market

import io.reactivex.functions.Consumer

internal class LambdaConsumer<T>(val action: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        action(value)
    }
}
