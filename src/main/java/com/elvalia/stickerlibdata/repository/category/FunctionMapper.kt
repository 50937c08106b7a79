/*
 * Turns a one-argument function into an RxJava Function; the result must be a List or a
 * ClassCastException is thrown.
 */
package com.elvalia.stickerlibdata.repository.category

import io.reactivex.functions.Function

class FunctionMapper(
    val function: (Any?) -> Any?
) : Function<Any?, Any?> {

    override fun apply(obj: Any): List<*> {
        return function(obj) as List<*>
    }
}
