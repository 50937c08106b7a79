/*
 * Wraps a Kotlin lambda on Any as an RxJava Function.
 */
package com.elvalia.fontslib.preferences

import io.reactivex.functions.Function

class MappingFunction(private val mapper: (Any) -> Any) : Function<Any, Any> {

    override fun apply(data: Any): Any {
        return mapper.invoke(data)
    }
}
