/*
 * The same forwarding wrapper as FunctionConsumer: each value given to accept is passed to the
 * wrapped lambda.
 */
package com.elvalia.japperlib.data.source.remote

import tb.c_2

class RemoteFunctionConsumer<T : Any>(
    private val function: (T) -> Unit
) : c_2<T> {

    override fun accept(t: T) = function(t)
}
