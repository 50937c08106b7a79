/*
 * Wraps a Kotlin lambda so it can be passed where a c_2 is expected, calling the lambda with each
 * value given to accept.
 */
package com.elvalia.japperlib.core

import tb.c_2

class FunctionConsumer<T : Any>(
    private val function: (T) -> Unit
) : c_2<T> {

    override fun accept(t: T) = function(t)
}
