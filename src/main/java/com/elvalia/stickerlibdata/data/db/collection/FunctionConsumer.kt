package com.elvalia.stickerlibdata.data.db.collection

import jc.l_2
import tb.c_2

/**
 * Only kind 0 takes a different path; every other kind value is handled the same way.
 */
internal class FunctionConsumer(@JvmField val kind: Int, @JvmField val action: l_2<Any?, Unit>) : c_2<Any?> {

    override fun accept(value: Any?) {
        // Kind 0 routes the value through LocalCollectionDataSource, any other kind calls the action directly.
        when (kind) {
            // Kind 0 hands the action on with the value instead of calling it here.
            0 -> LocalCollectionDataSource.relayDownloadedIds(value, action)
            else -> action.invoke(value)
        }
    }
}
