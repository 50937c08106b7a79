package com.elvalia.stickerlibdata.data.db.collection

import kotlin.jvm.functions.Function1
import io.reactivex.functions.Consumer

/**
 * Only kind 0 takes a different path; every other kind value is handled the same way.
 */
internal class FunctionConsumer(@JvmField val kind: Int, @JvmField val action: Function1<Any?, Unit>) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Kind 0 routes the value through LocalCollectionDataSource, any other kind calls the action directly.
        when (kind) {
            // Kind 0 hands the action on with the value instead of calling it here.
            0 -> LocalCollectionDataSource.relayDownloadedIds(value, action)
            else -> action.invoke(value)
        }
    }
}
