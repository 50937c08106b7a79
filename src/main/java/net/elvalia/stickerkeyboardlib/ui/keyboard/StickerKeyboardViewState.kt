/*
 * Holds the latest category resource and badge ids, and derives the tab item list from them each
 * time it is read.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import com.elvalia.stickerlibdata.data.StickerCategory
import app.result.Resource
import zensaza.StickerKeyboardCategoryTabItem as ZensaZaItem

data class StickerKeyboardViewState(

    val remoteStickerCategoryResource: Resource<List<StickerCategory>>,
    val newBadgeCategories: List<String>
) {

    /**
     * Builds a new list on every access. At status ordinal 1, each category becomes a tab item in
     * order, flagged when its id appears in newBadgeCategories. Ordinals 0 and 2 give an empty
     * list. The contains check is linear, so the cost grows with the number of categories times
     * the number of badge ids.
     */
    val categories: ArrayList<ZensaZaItem> get() {
        return when (remoteStickerCategoryResource.status.ordinal) {
            0 -> arrayListOf()
            1 -> remoteStickerCategoryResource.data!!.fold<StickerCategory, ArrayList<ZensaZaItem>>(initial = arrayListOf(),
                operation = { acc, stickerCategory ->
                    acc.add(
                        ZensaZaItem(
                            stickerCategory, newBadgeCategories.contains(stickerCategory.categoryId)
                        )
                    )
                    acc
                })
            2 -> arrayListOf()
            else -> throw NoWhenBranchMatchedException()
        }

    }
}
