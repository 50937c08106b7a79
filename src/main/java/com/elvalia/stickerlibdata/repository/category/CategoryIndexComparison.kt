/*
 * Orders two categories by categoryIndex and returns the difference as the comparator result; for
 * example, indexes 2 and 5 give -3, so index 2 sorts first.
 */
package com.elvalia.stickerlibdata.repository.category

import com.elvalia.stickerlibdata.data.StickerCategory

internal object CategoryIndexComparison : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val category1 = p1 as StickerCategory
        val category2 = p2 as StickerCategory

        val x = category1.categoryIndex - category2.categoryIndex
        return x
    }
}
