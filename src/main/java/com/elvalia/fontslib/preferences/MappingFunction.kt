package com.elvalia.fontslib.preferences

import tb.d_2

/**
 * Wraps a Kotlin lambda as d_2; input and output are untyped, so callers cast.
 */
class MappingFunction(private val mapper: (Any) -> Any) : d_2<Any, Any> {

    override fun apply(data: Any): Any {
        return mapper.invoke(data)
    }
}
