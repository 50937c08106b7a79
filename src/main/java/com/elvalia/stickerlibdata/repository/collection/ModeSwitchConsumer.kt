/*
 * Consumer that passes every value to action; both mode branches make the same call.
 */
package com.elvalia.stickerlibdata.repository.collection

import io.reactivex.functions.Consumer

class ModeSwitchConsumer(@JvmField val mode: Int, @JvmField val action: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (mode) {
            0 -> action(o)
            else -> action(o)
        }
    }
}
