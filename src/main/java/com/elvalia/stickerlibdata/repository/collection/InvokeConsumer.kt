package com.elvalia.stickerlibdata.repository.collection

import io.reactivex.functions.Consumer

/**
 * Wraps a lambda as Consumer; accept passes the input straight to it.
 */
class InvokeConsumer(@JvmField val action: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        action(o)
    }
}
