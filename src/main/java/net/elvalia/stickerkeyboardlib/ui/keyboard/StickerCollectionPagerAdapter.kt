/*
 * Builds one StickerCollectionFragment per pager page from the tab items in categoryItems, copying
 * each item's category fields into a parcelable argument object. Callers fill categoryItems and
 * then notify the adapter. Because getItemPosition returns POSITION_NONE, each notify drops every
 * page and rebuilds it from the current list.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import zensaza.StickerKeyboardCategoryTabItem as ZensaZaItem

class StickerCollectionPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    /**
     * Public and mutable, read directly by getCount and getItem, so any change must be followed by
     * notifyDataSetChanged before the pager asks for pages again.
     */
    val categoryItems = arrayListOf<ZensaZaItem>()

    override fun getCount() = categoryItems.size

    override fun getItem(position: Int): Fragment {

        val categoryItem = categoryItems[position]

        val collectionFragmentArguments = categoryItem.stickerCategory.run {
            // Both branches copy the same four fields. A category of any other type throws, so
            // only these two kinds may go into categoryItems.
            when (this) {
                is StickerCategoryEntity -> {
                    CollectionFragmentArguments(
                        categoryId = categoryId,
                        collectionMetadataList = collectionMetadataList,
                        displayType = displayType,
                        spanCount = spanCount
                    )
                }
                is AssetStickerCategory -> {
                    CollectionFragmentArguments(
                        categoryId = categoryId,
                        collectionMetadataList = collectionMetadataList,
                        displayType = displayType,
                        spanCount = spanCount
                    )
                }
                else -> {

                    throw IllegalStateException("No category type matched")
                }
            }
        }

        // FragmentStatePagerAdapter may destroy and recreate fragments, and a Bundle set as
        // arguments is restored with them, unlike constructor parameters.
        return StickerCollectionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_COLLECTIONS_ARGUMENTS", collectionFragmentArguments)
            }
        }
    }

    /**
     * Marks every existing page as stale, so after notifyDataSetChanged all fragments are
     * recreated, including unchanged ones.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

}
