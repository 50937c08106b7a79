package com.elvalia.stickerlibdata.repository.collection

import tb.c_2

/**
 * Wraps a lambda as c_2; accept passes the input straight to it.
 */
class InvokeConsumer(@JvmField val action: (Any?) -> Unit) : c_2<Any?> {
    override fun accept(o: Any?) {
        action(o)
    }
}
